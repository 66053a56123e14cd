/*
 * Abstract binding for the trip details screen layout. It exposes the layout's id'd views as
 * public final fields and holds one bindable variable, the ConfirmedTripDetailModel. Static
 * inflate and bind methods produce an instance through DataBindingUtil, and the instance they
 * return is a concrete subclass that implements setTripDetails and copies the model into the
 * views. Callers inflate or bind first, then set the model; the views only show trip data once
 * that setter has run.
 */
package com.lanvavio.user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.utils.CircleImageView;

public abstract class ActivityTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civUserImage;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final TextView ivSource;

  @NonNull
  public final ImageView ivTruckType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout llSource;

  @NonNull
  public final LinearLayout llTotalcost;

  @NonNull
  public final LinearLayout llTranistDetail;

  @NonNull
  public final RecyclerView rvDropList;

  @NonNull
  public final Toolbar tbTrip;

  @NonNull
  public final TextView tvBasicFare;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvCancelRide;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExtraDistance;

  @NonNull
  public final TextView tvGsttax;

  @NonNull
  public final TextView tvPickuptime;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrackRide;

  @NonNull
  public final TextView tvTruckInfo;

  @NonNull
  public final TextView tvTruckType;

  @NonNull
  public final View viewFullday;

  @NonNull
  public final View viewRating;

  @Bindable
  protected ConfirmedTripDetailModel mTripDetails;

  /**
   * Receives views already found in the layout by the subclass and stores them, so the view order
   * here must match the order in which the subclass passes them. _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ActivityTripDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civUserImage, CardView cv, CardView cvStatus,
      TextView ivSource, ImageView ivTruckType, LinearLayout llBottom, LinearLayout llPrice,
      RelativeLayout llSource, LinearLayout llTotalcost, LinearLayout llTranistDetail,
      RecyclerView rvDropList, Toolbar tbTrip, TextView tvBasicFare, TextView tvBookingId,
      TextView tvBookingTime, TextView tvCancelRide, TextView tvDiscount, TextView tvExtraDistance,
      TextView tvGsttax, TextView tvPickuptime, TextView tvSource, TextView tvStatus,
      TextView tvTotal, TextView tvTrackRide, TextView tvTruckInfo, TextView tvTruckType,
      View viewFullday, View viewRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserImage = civUserImage;
    this.cv = cv;
    this.cvStatus = cvStatus;
    this.ivSource = ivSource;
    this.ivTruckType = ivTruckType;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.llSource = llSource;
    this.llTotalcost = llTotalcost;
    this.llTranistDetail = llTranistDetail;
    this.rvDropList = rvDropList;
    this.tbTrip = tbTrip;
    this.tvBasicFare = tvBasicFare;
    this.tvBookingId = tvBookingId;
    this.tvBookingTime = tvBookingTime;
    this.tvCancelRide = tvCancelRide;
    this.tvDiscount = tvDiscount;
    this.tvExtraDistance = tvExtraDistance;
    this.tvGsttax = tvGsttax;
    this.tvPickuptime = tvPickuptime;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTrackRide = tvTrackRide;
    this.tvTruckInfo = tvTruckInfo;
    this.tvTruckType = tvTruckType;
    this.viewFullday = viewFullday;
    this.viewRating = viewRating;
  }

  /**
   * Implemented by the subclass, which stores the model, marks the binding dirty and schedules a
   * rebind; null is accepted and shows the default and placeholder texts.
   */
  public abstract void setTripDetails(@Nullable ConfirmedTripDetailModel tripDetails);

  @Nullable
  public ConfirmedTripDetailModel getTripDetails() {
    return mTripDetails;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot has its usual LayoutInflater
   * meaning and needs a non-null root.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the root-less overload below, and both name the
   * activity_trip_details layout, so the cast holds.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTripDetailsBinding)DataBindingUtil.inflate(inflater, com.lanvavio.user.R.layout.activity_trip_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Root-less inflate using the default component; the resulting view is not attached to any
   * parent.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so layout params from a parent are not applied.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTripDetailsBinding)DataBindingUtil.inflate(inflater, com.lanvavio.user.R.layout.activity_trip_details, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_trip_details, using the default component.
   */
  public static ActivityTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which binding type to create or fetch for the view.
   */
  public static ActivityTripDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTripDetailsBinding)bind(bindingComponent, view, com.lanvavio.user.R.layout.activity_trip_details);
  }
}
