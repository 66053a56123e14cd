/*
 * Shows one Package as five text lines on a card: title, description, price per km, price per
 * minute and base fare. setPackages stores the package, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes the flags under the instance lock, builds all
 * five strings when either bit is set and writes them to the private text views. Each string falls
 * back to "" when its source is null, so an absent package blanks the whole card.
 */
package com.lanvavio.user.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

public class LayoutPlanListItemBindingImpl extends LayoutPlanListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are views found by id; slots 1 to 5 are the bound text views found through
        // their binding tags, and slot 0 is the card.
        sViewsWithIds.put(R.id.layout_main, 6);
        sViewsWithIds.put(R.id.iv_package, 7);
        sViewsWithIds.put(R.id.tv_availability, 8);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LayoutPlanListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the card, five bound text views and three views reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPlanListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives image (7), main row (6) and availability text (8), in that
        // order; keep these indexes in step with the slot table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is cleared once the view is held in its own field.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the pending flags to 0x2 so the next executeBindings rewrites all five texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.packages is accepted; other ids return false and leave the package untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.packages == variableId) {
            setPackages((com.lanvavio.user.screens.fullDayBooking.model.Package) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No equality check is made, so passing the same package again still rewrites every text on
     * the next bind.
     */
    @Override
    public void setPackages(@Nullable com.lanvavio.user.screens.fullDayBooking.model.Package Packages) {
        this.mPackages = Packages;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.packages);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packagesDescription = null;
        java.lang.String packagesBaseFare = null;
        java.lang.String packagesTitle = null;
        java.lang.String packagesPricePerKm = null;
        java.lang.String packagesPricePerMin = null;
        com.lanvavio.user.screens.fullDayBooking.model.Package packages = mPackages;
        boolean packagesDescriptionEqualsNull = false;
        java.lang.String packagesDescriptionNullEmpty = null;
        boolean packagesTitleEqualsNull = false;
        java.lang.String packagesTitleNullEmpty = null;
        boolean packagesBaseFareEqualsNull = false;
        boolean packagesPricePerMinEqualsNull = false;
        boolean packagesPricePerKmEqualsNull = false;

        // Runs when the package was set (0x1) or everything was invalidated (0x2); otherwise no
        // string is built and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null package leaves all five source strings null, and each one is later mapped
                // to an empty string.
                if (packages != null) {
                    // read packages.description
                    packagesDescription = packages.getDescription();
                    // read packages.baseFare
                    packagesBaseFare = packages.getBaseFare();
                    // read packages.title
                    packagesTitle = packages.getTitle();
                    // read packages.pricePerKm
                    packagesPricePerKm = packages.getPricePerKm();
                    // read packages.pricePerMin
                    packagesPricePerMin = packages.getPricePerMin();
                }

                // read packages.description == null
                packagesDescriptionEqualsNull = (packagesDescription) == (null);
                // read packages.title == null
                packagesTitleEqualsNull = (packagesTitle) == (null);
                // read packages.baseFare == null
                packagesBaseFareEqualsNull = (packagesBaseFare) == (null);
                // read packages.pricePerMin == null
                packagesPricePerMinEqualsNull = (packagesPricePerMin) == (null);
                // read packages.pricePerKm == null
                packagesPricePerKmEqualsNull = (packagesPricePerKm) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(packagesDescriptionEqualsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(packagesTitleEqualsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(packagesBaseFareEqualsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(packagesPricePerMinEqualsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(packagesPricePerKmEqualsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read packages.description==null?"":packages.description
                packagesDescriptionNullEmpty = ((packagesDescriptionEqualsNull) ? ("") : (packagesDescription));
                // read packages.title==null?"":packages.title
                packagesTitleNullEmpty = ((packagesTitleEqualsNull) ? ("") : (packagesTitle));
        }
        // The base fare gets a "₹ " prefix only when it is present: baseFare "300" gives "₹ 300",
        // while null gives "".
        java.lang.String packagesBaseFareNullEmpty2 = null;
        if((dirtyFlags & 0x3L) != 0) {
                // read packages.baseFare==null?"":"₹ " + packages.baseFare
                packagesBaseFareNullEmpty2 = ((packagesBaseFareEqualsNull) ? ("") : ("₹ " + packagesBaseFare));
        }
        // The unit suffix is added only to non-null values: pricePerMin "2" gives "2/min".
        java.lang.String packagesPricePerMinMin1 = null;
        if((dirtyFlags & 0x3L) != 0) {
                // read packages.pricePerMin==null?"":packages.pricePerMin + "/min"
                packagesPricePerMinMin1 = ((packagesPricePerMinEqualsNull) ? ("") : ((packagesPricePerMin) + ("/min")));
        }
        // pricePerKm "12" gives "12/km"; values are joined as stored, so an empty but non-null
        // string still shows "/km".
        java.lang.String packagesPricePerKmKm1 = null;
        if((dirtyFlags & 0x3L) != 0) {
                // read packages.pricePerKm==null?"":packages.pricePerKm + "/km"
                packagesPricePerKmKm1 = ((packagesPricePerKmEqualsNull) ? ("") : ((packagesPricePerKm) + ("/km")));
        }
        // Mapping: view 1 shows the title, 2 the description, 3 the per-km price, 4 the per-minute
        // price and 5 the base fare.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, packagesTitleNullEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, packagesDescriptionNullEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, packagesPricePerKmKm1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, packagesPricePerMinMin1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, packagesBaseFareNullEmpty2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
