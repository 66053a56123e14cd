package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for activity_register: name and email fields, the GST box, the referral code link and
 * its applied note, the terms line, and the register and Google sign-up views. No variables are
 * declared.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbGst;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout layoutEnterReferralCode;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final LinearLayout referralCodeApplied;

  @NonNull
  public final TextView tvGoogleSignup;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTerms;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbGst, EditText etEmail, EditText etName,
      LinearLayout layoutEnterReferralCode, TextView referralCode,
      LinearLayout referralCodeApplied, TextView tvGoogleSignup, TextView tvRegister,
      TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGst = cbGst;
    this.etEmail = etEmail;
    this.etName = etName;
    this.layoutEnterReferralCode = layoutEnterReferralCode;
    this.referralCode = referralCode;
    this.referralCodeApplied = referralCodeApplied;
    this.tvGoogleSignup = tvGoogleSignup;
    this.tvRegister = tvRegister;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_register layout.
    return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
  }
}
