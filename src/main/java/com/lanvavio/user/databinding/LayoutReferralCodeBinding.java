/*
 * Holds handles to the referral code dialog's close icon, code input and submit text, with no
 * bindable variables. Static helpers inflate layout_referral_code or wrap a view already inflated
 * from it. The overloads without a component delegate to the ones that take one, passing
 * DataBindingUtil's default component.
 */
package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class LayoutReferralCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText referralCodeEditText;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views arrive already resolved by the concrete binding; this class only keeps them as public
   * final fields for callers to attach listeners or read input.
   */
  protected LayoutReferralCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, EditText referralCodeEditText, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.referralCodeEditText = referralCodeEditText;
    this.tvSubmit = tvSubmit;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the dialog content to root immediately, while
   * false uses root only for layout parameters.
   */
  @NonNull
  public static LayoutReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutReferralCodeBinding)DataBindingUtil.<LayoutReferralCodeBinding>inflate(inflater, R.layout.layout_referral_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is placed in a
   * container.
   */
  @NonNull
  public static LayoutReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutReferralCodeBinding)DataBindingUtil.<LayoutReferralCodeBinding>inflate(inflater, R.layout.layout_referral_code, null, false, bindingComponent);
  }

  public static LayoutReferralCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from layout_referral_code rather than inflating a fresh copy.
   */
  public static LayoutReferralCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutReferralCodeBinding)bind(bindingComponent, view, R.layout.layout_referral_code);
  }
}
