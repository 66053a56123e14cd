/*
 * Base binding for the GST information form. It holds the company-name and GST-number inputs, the
 * close icon and the submit view. It also provides factories that inflate
 * R.layout.layout_gst_information or bind a view already inflated from it. It has no bound
 * variable, so the four view fields are its whole surface, and callers read the inputs and attach
 * listeners through them.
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

public abstract class LayoutGstInformationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCompanyname;

  @NonNull
  public final EditText etGstNo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes the four views from a subclass that has already located them in the inflated tree. The
   * local field count goes straight to ViewDataBinding.
   */
  protected LayoutGstInformationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etCompanyname, EditText etGstNo, ImageView ivClose,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompanyname = etCompanyname;
    this.etGstNo = etGstNo;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static LayoutGstInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGstInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the form is added to root or root only supplies layout
    // parameters.
    return DataBindingUtil.<LayoutGstInformationBinding>inflate(inflater, R.layout.layout_gst_information, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutGstInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGstInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the form is returned detached and without parent-derived layout
    // parameters.
    return DataBindingUtil.<LayoutGstInformationBinding>inflate(inflater, R.layout.layout_gst_information, null, false, bindingComponent);
  }

  public static LayoutGstInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGstInformationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from this layout.
    return (LayoutGstInformationBinding)bind(bindingComponent, view, R.layout.layout_gst_information);
  }
}
