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

/**
 * Binding for layout_add_contact_number_dialog: the title, the number field, the contact-picker
 * and close icons, and the add view. No variables are declared.
 */
public abstract class LayoutAddContactNumberDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. Each field is
   * final and set only here.
   */
  protected LayoutAddContactNumberDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etMobile, ImageView ivAddContact, ImageView ivClose,
      TextView tvAdd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.ivAddContact = ivAddContact;
    this.ivClose = ivClose;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutAddContactNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddContactNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<LayoutAddContactNumberDialogBinding>inflate(inflater, R.layout.layout_add_contact_number_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutAddContactNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddContactNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<LayoutAddContactNumberDialogBinding>inflate(inflater, R.layout.layout_add_contact_number_dialog, null, false, bindingComponent);
  }

  public static LayoutAddContactNumberDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAddContactNumberDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated layout_add_contact_number_dialog layout.
    return (LayoutAddContactNumberDialogBinding)bind(bindingComponent, view, R.layout.layout_add_contact_number_dialog);
  }
}
