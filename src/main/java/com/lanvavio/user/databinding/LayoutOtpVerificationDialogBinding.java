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
import android.widget.TextView;

import com.lanvavio.user.screens.otpView.utils.OtpTextView;
import com.lanvavio.user.R;

/**
 * Binding for layout_otp_verification_dialog: the close icon, the OTP boxes, the done view and the
 * resend link. No variables are declared.
 */
public abstract class LayoutOtpVerificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llResend;

  @NonNull
  public final OtpTextView otpTextview;

  @NonNull
  public final TextView tvDone;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected LayoutOtpVerificationDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llResend, OtpTextView otpTextview,
      TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llResend = llResend;
    this.otpTextview = otpTextview;
    this.tvDone = tvDone;
  }

  @NonNull
  public static LayoutOtpVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtpVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutOtpVerificationDialogBinding>inflate(inflater, R.layout.layout_otp_verification_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutOtpVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtpVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutOtpVerificationDialogBinding>inflate(inflater, R.layout.layout_otp_verification_dialog, null, false, bindingComponent);
  }

  public static LayoutOtpVerificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOtpVerificationDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_otp_verification_dialog layout.
    return (LayoutOtpVerificationDialogBinding)bind(bindingComponent, view, R.layout.layout_otp_verification_dialog);
  }
}
