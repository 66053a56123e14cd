package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.utils.CircleImageView;
import com.lanvavio.user.R;

/**
 * Binding for layout_sidemenu_header: the profile block and the side-menu rows. The navigation
 * view inflates this layout as a plain view and HomeActivity finds its entries by id, so nothing
 * in the app builds this binding. No variables are declared.
 */
public abstract class LayoutSidemenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civUserImage;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlBookRide;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlOffers;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlTrips;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvFullname;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected LayoutSidemenuHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civUserImage, ImageView ivLogout,
      LinearLayout llHeader, RelativeLayout rlBookRide, RelativeLayout rlContact,
      RelativeLayout rlInvite, RelativeLayout rlOffers, RelativeLayout rlPayment,
      RelativeLayout rlTrips, TextView tvContactNumber, TextView tvFullname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserImage = civUserImage;
    this.ivLogout = ivLogout;
    this.llHeader = llHeader;
    this.rlBookRide = rlBookRide;
    this.rlContact = rlContact;
    this.rlInvite = rlInvite;
    this.rlOffers = rlOffers;
    this.rlPayment = rlPayment;
    this.rlTrips = rlTrips;
    this.tvContactNumber = tvContactNumber;
    this.tvFullname = tvFullname;
  }

  @NonNull
  public static LayoutSidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutSidemenuHeaderBinding>inflate(inflater, R.layout.layout_sidemenu_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSidemenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutSidemenuHeaderBinding>inflate(inflater, R.layout.layout_sidemenu_header, null, false, bindingComponent);
  }

  public static LayoutSidemenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSidemenuHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_sidemenu_header layout.
    return (LayoutSidemenuHeaderBinding)bind(bindingComponent, view, R.layout.layout_sidemenu_header);
  }
}
