package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lanvavio.user.R;

/**
 * Binding for layout_time_date_dialog: the date picker, the time picker and the done view. No
 * variables are declared.
 */
public abstract class LayoutTimeDateDialogBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker dpDate;

  @NonNull
  public final TimePicker tpTime;

  @NonNull
  public final TextView tvDone;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected LayoutTimeDateDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DatePicker dpDate, TimePicker tpTime, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpDate = dpDate;
    this.tpTime = tpTime;
    this.tvDone = tvDone;
  }

  @NonNull
  public static LayoutTimeDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimeDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutTimeDateDialogBinding>inflate(inflater, R.layout.layout_time_date_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutTimeDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimeDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutTimeDateDialogBinding>inflate(inflater, R.layout.layout_time_date_dialog, null, false, bindingComponent);
  }

  public static LayoutTimeDateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTimeDateDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_time_date_dialog layout.
    return (LayoutTimeDateDialogBinding)bind(bindingComponent, view, R.layout.layout_time_date_dialog);
  }
}
