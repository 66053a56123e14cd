package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for fragment_invite_referral: the invite-a-customer and invite-a-driver views. No
 * variables are declared.
 */
public abstract class FragmentInviteReferralBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInviteDriver;

  @NonNull
  public final TextView tvInvitecustomer;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected FragmentInviteReferralBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvInviteDriver, TextView tvInvitecustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInviteDriver = tvInviteDriver;
    this.tvInvitecustomer = tvInvitecustomer;
  }

  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<FragmentInviteReferralBinding>inflate(inflater, R.layout.fragment_invite_referral, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<FragmentInviteReferralBinding>inflate(inflater, R.layout.fragment_invite_referral, null, false, bindingComponent);
  }

  public static FragmentInviteReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInviteReferralBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_invite_referral layout.
    return (FragmentInviteReferralBinding)bind(bindingComponent, view, R.layout.fragment_invite_referral);
  }
}
