/*
 * Renders one TruckTypeInfoModel into the truck type row: a name, a price line and a time line,
 * each tinted by whether the truck type is selected. The constructor maps the layout's views into
 * a seven-slot array, hands them to the parent, and calls invalidateAll so the first frame gets
 * bound. setTruckType marks bit 0x1 and invalidateAll marks bit 0x2, and both request a rebind.
 * executeBindings then takes and clears mDirtyFlags under the object's lock. If either bit was
 * set, it recomputes every text, color and visibility and writes them to the views.
 */
package com.lanvavio.user.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.BR;
import com.lanvavio.user.R;

public class LayoutTruckTypeBindingImpl extends LayoutTruckTypeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views found by id rather than by binding tag get fixed slots 4 to 6 in the bindings array;
    // slots 1 to 3 are the three text views and slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.truck_info_image_view, 4);
    sViewsWithIds.put(R.id.down_arrow_image_view, 5);
    sViewsWithIds.put(R.id.iv_truck_icon, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutTruckTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutTruckTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0, so no observable field of the model is watched; later changes inside
    // the model show only after setTruckType or invalidateAll is called again.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags the views were located by once they are mapped; setRootTag then ties the
    // root view to this binding.
    this.mboundView0.setTag(null);
    this.tvTruckName.setTag(null);
    this.tvTruckPrice.setTag(null);
    this.tvTruckTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value instead of OR-ing into it, so only the 0x2 bit is
        // pending.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the variable id of truckType
    if (BR.truckType == variableId) {
      setTruckType((com.lanvavio.user.screens.booking.model.TruckTypeInfoModel) variable);
    }
    else {
      // An unknown id leaves state untouched and returns false, telling the caller the variable is
      // not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTruckType(@Nullable com.lanvavio.user.screens.booking.model.TruckTypeInfoModel TruckType) {
    this.lanvaVioType = TruckType;
    synchronized(this) {
      // Set under the same lock executeBindings uses to take the flags, so a set racing a rebind
      // is either consumed by it or left pending for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.truckType);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there are no change callbacks to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model the locals keep their defaults: the name is null, all three colors use
    // colorGrayMember, the price is hidden because estFareMin stays 0, and the time reads Not
    // Available.
    com.lanvavio.user.screens.booking.model.TruckTypeInfoModel truckType = lanvaVioType;
    java.lang.String estimatedTime = null;
    boolean isSelected = false;
    java.lang.String tvTruckNameName = null;
    int estFareMin = 0;
    boolean estimatedTimeIsNull = false;
    boolean estFareMinIsZero = false;
    int tvTruckNameColor = 0;
    int tvTruckPriceColor = 0;
    int tvTruckTimeColor = 0;
    java.lang.String tvTruckPriceText = null;
    int tvTruckPriceVisibility = 0;
    java.lang.String estimatedTimeMinsText = null;
    java.lang.String tvTruckTimeText = null;

    // Mask 0x3 covers both a new model (0x1) and a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        if (truckType != null) {
            // read truckType.estimatedTime
            estimatedTime = truckType.getEstimatedTime();
            // read truckType.isSelected
            isSelected = truckType.isSelected();
            // read truckType.name
            tvTruckNameName = truckType.getName();
            // read truckType.estFareMin
            estFareMin = truckType.getEstFareMin();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(isSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        // read estimatedTime == null
        estimatedTimeIsNull = (estimatedTime) == (null);
        // read isSelected ? @color/colorText : @color/colorGrayMember
        tvTruckNameColor = ((isSelected) ? (getColorFromResource(tvTruckName, R.color.colorText)) : (getColorFromResource(tvTruckName, R.color.colorGrayMember)));
        tvTruckPriceColor = ((isSelected) ? (getColorFromResource(tvTruckPrice, R.color.colorText)) : (getColorFromResource(tvTruckPrice, R.color.colorGrayMember)));
        tvTruckTimeColor = ((isSelected) ? (getColorFromResource(tvTruckTime, R.color.colorText)) : (getColorFromResource(tvTruckTime, R.color.colorGrayMember)));
        // read tvTruckPrice.resources.getString(R.string.rs) + estFareMin
        tvTruckPriceText = tvTruckPrice.getResources().getString(R.string.rs) + estFareMin;
        // read estFareMin == 0
        estFareMinIsZero = (estFareMin) == (0);
        // Bit 0x800 marks a missing time; because only 0x400 gates the work below, the minutes
        // string is built only when there is a time to show.
        if((dirtyFlags & 0x3L) != 0) {
            if(estimatedTimeIsNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(estFareMinIsZero) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // read estFareMin == 0 ? View.GONE : View.VISIBLE
        tvTruckPriceVisibility = ((estFareMinIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x400L: the estimated time is known
    if ((dirtyFlags & 0x400L) != 0) {
        // read estimatedTime + " " + tvTruckTime.resources.getString(R.string.mins)
        estimatedTimeMinsText = estimatedTime + " " + tvTruckTime.getResources().getString(R.string.mins);
    }
    // An estimatedTime of 15 yields "15 " followed by the mins string, while a null time yields
    // the literal Not Available rather than a resource string.
    if ((dirtyFlags & 0x3L) != 0) {
        // read estimatedTime == null ? "Not Available" : estimatedTimeMinsText
        tvTruckTimeText = ((estimatedTimeIsNull) ? ("Not Available") : (estimatedTimeMinsText));
    }
    // Views are written only when a model or invalidation bit was pending, so a rebind with
    // neither bit touches nothing.
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTruckName, tvTruckNameName);
        this.tvTruckName.setTextColor(tvTruckNameColor);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTruckPrice, tvTruckPriceText);
        this.tvTruckPrice.setTextColor(tvTruckPriceColor);
        this.tvTruckPrice.setVisibility(tvTruckPriceVisibility);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTruckTime, tvTruckTimeText);
        this.tvTruckTime.setTextColor(tvTruckTimeColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
