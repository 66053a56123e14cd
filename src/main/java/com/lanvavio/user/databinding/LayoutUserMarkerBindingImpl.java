/*
 * Wires the user marker layout to its views without binding any data. The constructor maps the
 * root and the three id-bearing views into a four-slot array, passes them to the parent, and marks
 * the binding dirty. executeBindings only takes and clears that flag under the object's lock, so a
 * rebind changes no view.
 */
package com.lanvavio.user.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvavio.user.R;

public class LayoutUserMarkerBindingImpl extends LayoutUserMarkerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These views are found by id and given slots 1 to 3; slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.rl_address, 1);
    sViewsWithIds.put(R.id.tv_address, 2);
    sViewsWithIds.put(R.id.iv_userPickup, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public LayoutUserMarkerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutUserMarkerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0, so nothing is observed, which is also why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used; hasPendingBindings reports true until executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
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
      return variableSet;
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
