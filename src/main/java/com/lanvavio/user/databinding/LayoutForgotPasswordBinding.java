/*
 * Declares the view handles for the forgot-password layout: the mobile-number input and the submit
 * view. It also provides factories that inflate R.layout.layout_forgot_password or bind a view
 * already inflated from it. It holds no bound variable, so these two fields are its whole surface.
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
import android.widget.TextView;

import com.lanvavio.user.R;

public abstract class LayoutForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes views that a subclass has already located in the inflated tree. The local field count is
   * passed straight to ViewDataBinding.
   */
  protected LayoutForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etMobile, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return DataBindingUtil.<LayoutForgotPasswordBinding>inflate(inflater, R.layout.layout_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the result is detached.
    return DataBindingUtil.<LayoutForgotPasswordBinding>inflate(inflater, R.layout.layout_forgot_password, null, false, bindingComponent);
  }

  public static LayoutForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutForgotPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from this layout.
    return (LayoutForgotPasswordBinding)bind(bindingComponent, view, R.layout.layout_forgot_password);
  }
}
