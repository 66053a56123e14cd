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
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for activity_login: the mobile number field, the login, forgot-password and Google
 * sign-in views, and the two legal links. No variables are declared.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsandconditions;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvGoogleSignup;

  @NonNull
  public final TextView tvLogin;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etMobile, TextView privacyPolicy, TextView termsandconditions,
      TextView tvForgot, TextView tvGoogleSignup, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.privacyPolicy = privacyPolicy;
    this.termsandconditions = termsandconditions;
    this.tvForgot = tvForgot;
    this.tvGoogleSignup = tvGoogleSignup;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_login layout.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
