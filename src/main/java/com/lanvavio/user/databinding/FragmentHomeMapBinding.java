package com.lanvavio.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvavio.user.R;

/**
 * Binding for fragment_home_map: the pickup row, the drop and truck-type lists, the ongoing-trip
 * card, the book button and the included pickup pin. The map is a fragment element and gets no
 * field. No variables are declared.
 */
public abstract class FragmentHomeMapBinding extends ViewDataBinding {
  @NonNull
  public final Button bookButton;

  @NonNull
  public final CardView cvOnGoingTrip;

  /**
   * Binding of the included pickup pin and address bubble. Its views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final LayoutUserMarkerBinding inUserMarker;

  @NonNull
  public final ImageView ivPickupFav;

  @NonNull
  public final RecyclerView rvDropList;

  @NonNull
  public final RecyclerView rvTruckList;

  @NonNull
  public final TextView tvPickup;

  /**
   * The included binding is created by mapBindings before this constructor runs; the other views
   * arrive in the order the subclass pulls them from its bindings array.
   */
  protected FragmentHomeMapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button bookButton, CardView cvOnGoingTrip,
      LayoutUserMarkerBinding inUserMarker, ImageView ivPickupFav, RecyclerView rvDropList,
      RecyclerView rvTruckList, TextView tvPickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookButton = bookButton;
    this.cvOnGoingTrip = cvOnGoingTrip;
    this.inUserMarker = inUserMarker;
    // Ties the included binding to this one, so it rebinds with this binding's passes.
    setContainedBinding(this.inUserMarker);
    this.ivPickupFav = ivPickupFav;
    this.rvDropList = rvDropList;
    this.rvTruckList = rvTruckList;
    this.tvPickup = tvPickup;
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies the layout params of the inflated root.
    return DataBindingUtil.<FragmentHomeMapBinding>inflate(inflater, R.layout.fragment_home_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return DataBindingUtil.<FragmentHomeMapBinding>inflate(inflater, R.layout.fragment_home_map, null, false, bindingComponent);
  }

  public static FragmentHomeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_home_map layout.
    return (FragmentHomeMapBinding)bind(bindingComponent, view, R.layout.fragment_home_map);
  }
}
