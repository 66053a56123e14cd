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
 * Binding for activity_change_pass: the old, new and confirm password fields and the submit view.
 * It declares no variables.
 */
public abstract class ActivityChangePassBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected ActivityChangePassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etConfirmPassword, EditText etNewPassword,
      EditText etOldPassword, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<ActivityChangePassBinding>inflate(inflater, R.layout.activity_change_pass, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<ActivityChangePassBinding>inflate(inflater, R.layout.activity_change_pass, null, false, bindingComponent);
  }

  public static ActivityChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_change_pass layout.
    return (ActivityChangePassBinding)bind(bindingComponent, view, R.layout.activity_change_pass);
  }
}
