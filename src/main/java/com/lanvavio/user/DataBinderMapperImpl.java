/*
 * Maps this app's data-binding layouts to their binding classes. A layout resource id is turned
 * into a dense internal number from 1 to 66. That number picks one of two switch helpers, and the
 * helper checks the root view's tag before it builds the matching binding. The reverse direction,
 * from a tag string back to a layout resource id, is answered from a separate hash map, and
 * numeric binding-variable ids are turned into names through a third table. All three tables are
 * filled in static initializers and only read afterwards, so the lookups share no mutable state.
 */
package com.lanvavio.user;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvavio.user.databinding.ActivityBookingBindingImpl;
import com.lanvavio.user.databinding.ActivityChangePassBindingImpl;
import com.lanvavio.user.databinding.ActivityConfirmedBookingBindingImpl;
import com.lanvavio.user.databinding.ActivityConfirmedBookingFullDayBindingImpl;
import com.lanvavio.user.databinding.ActivityDropLocationBindingImpl;
import com.lanvavio.user.databinding.ActivityHomeBindingImpl;
import com.lanvavio.user.databinding.ActivityHomeNewBindingImpl;
import com.lanvavio.user.databinding.ActivityLoginBindingImpl;
import com.lanvavio.user.databinding.ActivityPaymentBindingImpl;
import com.lanvavio.user.databinding.ActivityRegisterBindingImpl;
import com.lanvavio.user.databinding.ActivitySearchLocationBindingImpl;
import com.lanvavio.user.databinding.ActivityTripDetailsBindingImpl;
import com.lanvavio.user.databinding.ActivityWalkThroughScreenBindingImpl;
import com.lanvavio.user.databinding.ActivityWebpageBindingImpl;
import com.lanvavio.user.databinding.FragmentAddContactInfoBindingImpl;
import com.lanvavio.user.databinding.FragmentApplyCouponsBindingImpl;
import com.lanvavio.user.databinding.FragmentBookingViewBindingImpl;
import com.lanvavio.user.databinding.FragmentBookingViewFullDayBindingImpl;
import com.lanvavio.user.databinding.FragmentContactUsBindingImpl;
import com.lanvavio.user.databinding.FragmentFullDayBookingBindingImpl;
import com.lanvavio.user.databinding.FragmentFullDayBookingMapBindingImpl;
import com.lanvavio.user.databinding.FragmentHomeMapBindingImpl;
import com.lanvavio.user.databinding.FragmentInviteReferralBindingImpl;
import com.lanvavio.user.databinding.FragmentLoginBindingImpl;
import com.lanvavio.user.databinding.FragmentOffersListBindingImpl;
import com.lanvavio.user.databinding.FragmentPaymentListBindingImpl;
import com.lanvavio.user.databinding.FragmentPricingScreenBindingImpl;
import com.lanvavio.user.databinding.FragmentPricingScreenFullDayBindingImpl;
import com.lanvavio.user.databinding.FragmentProfileBindingImpl;
import com.lanvavio.user.databinding.FragmentSelectGoodsTypeBindingImpl;
import com.lanvavio.user.databinding.FragmentTripListBindingImpl;
import com.lanvavio.user.databinding.FullDayBookingBindingImpl;
import com.lanvavio.user.databinding.LayoutAddContactInfoDialogBindingImpl;
import com.lanvavio.user.databinding.LayoutAddContactNumberDialogBindingImpl;
import com.lanvavio.user.databinding.LayoutAddCreditsDialogBindingImpl;
import com.lanvavio.user.databinding.LayoutBookingPostpaidPaymentBindingImpl;
import com.lanvavio.user.databinding.LayoutBookingScheduledBindingImpl;
import com.lanvavio.user.databinding.LayoutBottomBookingDetailsBindingImpl;
import com.lanvavio.user.databinding.LayoutBottomConfirmedBookingDetailsBindingImpl;
import com.lanvavio.user.databinding.LayoutCancelBookingDialogBindingImpl;
import com.lanvavio.user.databinding.LayoutCancelReasonItemBindingImpl;
import com.lanvavio.user.databinding.LayoutCouponItemBindingImpl;
import com.lanvavio.user.databinding.LayoutCustomBookingToastBindingImpl;
import com.lanvavio.user.databinding.LayoutDriverRatingBindingImpl;
import com.lanvavio.user.databinding.LayoutDropLocationBindingImpl;
import com.lanvavio.user.databinding.LayoutDropLocationContactBindingImpl;
import com.lanvavio.user.databinding.LayoutForgotPasswordBindingImpl;
import com.lanvavio.user.databinding.LayoutGoodsTypeItemBindingImpl;
import com.lanvavio.user.databinding.LayoutGstInformationBindingImpl;
import com.lanvavio.user.databinding.LayoutHomeBindingImpl;
import com.lanvavio.user.databinding.LayoutHomeBottomBarBindingImpl;
import com.lanvavio.user.databinding.LayoutHomeHeaderBindingImpl;
import com.lanvavio.user.databinding.LayoutLoadingBindingImpl;
import com.lanvavio.user.databinding.LayoutOtpVerificationDialogBindingImpl;
import com.lanvavio.user.databinding.LayoutPaymentItemBindingImpl;
import com.lanvavio.user.databinding.LayoutPlanListItemBindingImpl;
import com.lanvavio.user.databinding.LayoutReferralCodeBindingImpl;
import com.lanvavio.user.databinding.LayoutSearchPlaceBindingImpl;
import com.lanvavio.user.databinding.LayoutSearchPlaceHeaderBindingImpl;
import com.lanvavio.user.databinding.LayoutSidemenuFooterBindingImpl;
import com.lanvavio.user.databinding.LayoutSidemenuHeaderBindingImpl;
import com.lanvavio.user.databinding.LayoutTimeDateDialogBindingImpl;
import com.lanvavio.user.databinding.LayoutTripDropLocationBindingImpl;
import com.lanvavio.user.databinding.LayoutTripListItemBindingImpl;
import com.lanvavio.user.databinding.LayoutTruckTypeBindingImpl;
import com.lanvavio.user.databinding.LayoutUserMarkerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups. To add a layout, keep four places in step: a LAYOUT_
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the helper whose block of fifty covers
 * the new number, and a tag entry in InnerLayoutIdLookup. If any one is missing, the layout either
 * yields null or cannot be found by its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a binding layout". The numbers run without gaps, in
   * alphabetical order of layout name, up to 66. A layout's number decides which helper builds it,
   * since (number - 1) / 50 selects the helper.
   */
  private static final int LAYOUT_ACTIVITYBOOKING = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASS = 2;

  private static final int LAYOUT_ACTIVITYCONFIRMEDBOOKING = 3;

  private static final int LAYOUT_ACTIVITYCONFIRMEDBOOKINGFULLDAY = 4;

  private static final int LAYOUT_ACTIVITYDROPLOCATION = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYHOMENEW = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYSEARCHLOCATION = 11;

  private static final int LAYOUT_ACTIVITYTRIPDETAILS = 12;

  private static final int LAYOUT_ACTIVITYWALKTHROUGHSCREEN = 13;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 14;

  private static final int LAYOUT_FRAGMENTADDCONTACTINFO = 15;

  private static final int LAYOUT_FRAGMENTAPPLYCOUPONS = 16;

  private static final int LAYOUT_FRAGMENTBOOKINGVIEW = 17;

  private static final int LAYOUT_FRAGMENTBOOKINGVIEWFULLDAY = 18;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 19;

  private static final int LAYOUT_FRAGMENTFULLDAYBOOKING = 20;

  private static final int LAYOUT_FRAGMENTFULLDAYBOOKINGMAP = 21;

  private static final int LAYOUT_FRAGMENTHOMEMAP = 22;

  private static final int LAYOUT_FRAGMENTINVITEREFERRAL = 23;

  private static final int LAYOUT_FRAGMENTLOGIN = 24;

  private static final int LAYOUT_FRAGMENTOFFERSLIST = 25;

  private static final int LAYOUT_FRAGMENTPAYMENTLIST = 26;

  private static final int LAYOUT_FRAGMENTPRICINGSCREEN = 27;

  private static final int LAYOUT_FRAGMENTPRICINGSCREENFULLDAY = 28;

  private static final int LAYOUT_FRAGMENTPROFILE = 29;

  private static final int LAYOUT_FRAGMENTSELECTGOODSTYPE = 30;

  private static final int LAYOUT_FRAGMENTTRIPLIST = 31;

  private static final int LAYOUT_FULLDAYBOOKING = 32;

  private static final int LAYOUT_LAYOUTADDCONTACTINFODIALOG = 33;

  private static final int LAYOUT_LAYOUTADDCONTACTNUMBERDIALOG = 34;

  private static final int LAYOUT_LAYOUTADDCREDITSDIALOG = 35;

  private static final int LAYOUT_LAYOUTBOOKINGPOSTPAIDPAYMENT = 36;

  private static final int LAYOUT_LAYOUTBOOKINGSCHEDULED = 37;

  private static final int LAYOUT_LAYOUTBOTTOMBOOKINGDETAILS = 38;

  private static final int LAYOUT_LAYOUTBOTTOMCONFIRMEDBOOKINGDETAILS = 39;

  private static final int LAYOUT_LAYOUTCANCELBOOKINGDIALOG = 40;

  private static final int LAYOUT_LAYOUTCANCELREASONITEM = 41;

  private static final int LAYOUT_LAYOUTCOUPONITEM = 42;

  private static final int LAYOUT_LAYOUTCUSTOMBOOKINGTOAST = 43;

  private static final int LAYOUT_LAYOUTDRIVERRATING = 44;

  private static final int LAYOUT_LAYOUTDROPLOCATION = 45;

  private static final int LAYOUT_LAYOUTDROPLOCATIONCONTACT = 46;

  private static final int LAYOUT_LAYOUTFORGOTPASSWORD = 47;

  private static final int LAYOUT_LAYOUTGOODSTYPEITEM = 48;

  private static final int LAYOUT_LAYOUTGSTINFORMATION = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0,
   * while 51 on the next constant gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTHOME = 50;

  /**
   * First number routed to internalGetViewDataBinding1. If this case were moved into the first
   * helper's switch without changing the number, it would become unreachable, because
   * getDataBinder would still send 51 to the second helper.
   */
  private static final int LAYOUT_LAYOUTHOMEBOTTOMBAR = 51;

  private static final int LAYOUT_LAYOUTHOMEHEADER = 52;

  private static final int LAYOUT_LAYOUTLOADING = 53;

  private static final int LAYOUT_LAYOUTOTPVERIFICATIONDIALOG = 54;

  private static final int LAYOUT_LAYOUTPAYMENTITEM = 55;

  private static final int LAYOUT_LAYOUTPLANLISTITEM = 56;

  private static final int LAYOUT_LAYOUTREFERRALCODE = 57;

  private static final int LAYOUT_LAYOUTSEARCHPLACE = 58;

  private static final int LAYOUT_LAYOUTSEARCHPLACEHEADER = 59;

  private static final int LAYOUT_LAYOUTSIDEMENUFOOTER = 60;

  private static final int LAYOUT_LAYOUTSIDEMENUHEADER = 61;

  private static final int LAYOUT_LAYOUTTIMEDATEDIALOG = 62;

  private static final int LAYOUT_LAYOUTTRIPDROPLOCATION = 63;

  private static final int LAYOUT_LAYOUTTRIPLISTITEM = 64;

  private static final int LAYOUT_LAYOUTTRUCKTYPE = 65;

  /**
   * Highest internal number. It matches the initial capacity of 66 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, which each hold one entry per
   * layout.
   */
  private static final int LAYOUT_LAYOUTUSERMARKER = 66;

  /**
   * Translates an R.layout resource id, a large and sparse int, into the dense internal number the
   * helper switches use. A layout absent from this table reads back as 0, which getDataBinder
   * turns into a null result rather than an exception.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once at class initialization, before any getDataBinder call can read the table. Each
    // put pairs a resource id with its constant. A layout listed here but given no helper case
    // would fall out of the helper's switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pass, LAYOUT_ACTIVITYCHANGEPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmed_booking, LAYOUT_ACTIVITYCONFIRMEDBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmed_booking_full_day, LAYOUT_ACTIVITYCONFIRMEDBOOKINGFULLDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drop_location, LAYOUT_ACTIVITYDROPLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_new, LAYOUT_ACTIVITYHOMENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_location, LAYOUT_ACTIVITYSEARCHLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walk_through_screen, LAYOUT_ACTIVITYWALKTHROUGHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webpage, LAYOUT_ACTIVITYWEBPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_contact_info, LAYOUT_FRAGMENTADDCONTACTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_coupons, LAYOUT_FRAGMENTAPPLYCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_view, LAYOUT_FRAGMENTBOOKINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_view_full_day, LAYOUT_FRAGMENTBOOKINGVIEWFULLDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_day_booking, LAYOUT_FRAGMENTFULLDAYBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_day_booking_map, LAYOUT_FRAGMENTFULLDAYBOOKINGMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_map, LAYOUT_FRAGMENTHOMEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_referral, LAYOUT_FRAGMENTINVITEREFERRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_list, LAYOUT_FRAGMENTOFFERSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_list, LAYOUT_FRAGMENTPAYMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pricing_screen, LAYOUT_FRAGMENTPRICINGSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pricing_screen_full_day, LAYOUT_FRAGMENTPRICINGSCREENFULLDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_goods_type, LAYOUT_FRAGMENTSELECTGOODSTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_list, LAYOUT_FRAGMENTTRIPLIST);
        // full_day_booking has no activity_, fragment_ or layout_ prefix, so it sorts between the
        // fragment_ and layout_ groups at number 32. Its tag still follows the same "layout/" plus
        // name plus "_0" pattern.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_day_booking, LAYOUT_FULLDAYBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_contact_info_dialog, LAYOUT_LAYOUTADDCONTACTINFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_contact_number_dialog, LAYOUT_LAYOUTADDCONTACTNUMBERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_credits_dialog, LAYOUT_LAYOUTADDCREDITSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_postpaid_payment, LAYOUT_LAYOUTBOOKINGPOSTPAIDPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_scheduled, LAYOUT_LAYOUTBOOKINGSCHEDULED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_booking_details, LAYOUT_LAYOUTBOTTOMBOOKINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_confirmed_booking_details, LAYOUT_LAYOUTBOTTOMCONFIRMEDBOOKINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel_booking_dialog, LAYOUT_LAYOUTCANCELBOOKINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cancel_reason_item, LAYOUT_LAYOUTCANCELREASONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_item, LAYOUT_LAYOUTCOUPONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_booking_toast, LAYOUT_LAYOUTCUSTOMBOOKINGTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_rating, LAYOUT_LAYOUTDRIVERRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_location, LAYOUT_LAYOUTDROPLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drop_location_contact, LAYOUT_LAYOUTDROPLOCATIONCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forgot_password, LAYOUT_LAYOUTFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_goods_type_item, LAYOUT_LAYOUTGOODSTYPEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gst_information, LAYOUT_LAYOUTGSTINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home, LAYOUT_LAYOUTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_bottom_bar, LAYOUT_LAYOUTHOMEBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_header, LAYOUT_LAYOUTHOMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_otp_verification_dialog, LAYOUT_LAYOUTOTPVERIFICATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_item, LAYOUT_LAYOUTPAYMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_list_item, LAYOUT_LAYOUTPLANLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_referral_code, LAYOUT_LAYOUTREFERRALCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_place, LAYOUT_LAYOUTSEARCHPLACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_place_header, LAYOUT_LAYOUTSEARCHPLACEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sidemenu_footer, LAYOUT_LAYOUTSIDEMENUFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sidemenu_header, LAYOUT_LAYOUTSIDEMENUHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_date_dialog, LAYOUT_LAYOUTTIMEDATEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_drop_location, LAYOUT_LAYOUTTRIPDROPLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_list_item, LAYOUT_LAYOUTTRIPLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_truck_type, LAYOUT_LAYOUTTRUCKTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_marker, LAYOUT_LAYOUTUSERMARKER);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. For a matched case, the root view's tag must
   * equal that layout's "layout/<name>_0" string. Otherwise an IllegalArgumentException quoting
   * the received tag is thrown, so a view inflated from a different layout fails at once instead
   * of getting a binding whose fields do not fit it. A number with no case here falls through to
   * return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the internal number from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id.
    // Switching on the resource id here would match none of the cases.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBOOKING: {
        // The tag literal sits on the left of equals, so a tag that is not a String simply fails
        // the comparison. getDataBinder has already rejected a null tag before this point.
        if ("layout/activity_booking_0".equals(tag)) {
          return new ActivityBookingBindingImpl(component, view);
        }
        // Reached only when the tag differs, for example when a root tagged
        // "layout/activity_home_0" is passed with the activity_booking resource id. The message
        // names the expected layout and appends the tag's string form.
        throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
      }
      // Every case block ends in a return or a throw, which is why no break statements are needed
      // and no case falls into the next one.
      case  LAYOUT_ACTIVITYCHANGEPASS: {
        if ("layout/activity_change_pass_0".equals(tag)) {
          return new ActivityChangePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMEDBOOKING: {
        if ("layout/activity_confirmed_booking_0".equals(tag)) {
          return new ActivityConfirmedBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmed_booking is invalid. Received: " + tag);
      }
      // activity_confirmed_booking and activity_confirmed_booking_full_day share a prefix, but
      // equals compares whole strings. So the tag of one can never select the other's binding.
      case  LAYOUT_ACTIVITYCONFIRMEDBOOKINGFULLDAY: {
        if ("layout/activity_confirmed_booking_full_day_0".equals(tag)) {
          return new ActivityConfirmedBookingFullDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmed_booking_full_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDROPLOCATION: {
        if ("layout/activity_drop_location_0".equals(tag)) {
          return new ActivityDropLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drop_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // Like the pair above, "layout/activity_home_0" and "layout/activity_home_new_0" are
      // different strings. A root from activity_home passed with this layout's id therefore throws
      // rather than binding.
      case  LAYOUT_ACTIVITYHOMENEW: {
        if ("layout/activity_home_new_0".equals(tag)) {
          return new ActivityHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLOCATION: {
        if ("layout/activity_search_location_0".equals(tag)) {
          return new ActivitySearchLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPDETAILS: {
        if ("layout/activity_trip_details_0".equals(tag)) {
          return new ActivityTripDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALKTHROUGHSCREEN: {
        if ("layout/activity_walk_through_screen_0".equals(tag)) {
          return new ActivityWalkThroughScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walk_through_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBPAGE: {
        if ("layout/activity_webpage_0".equals(tag)) {
          return new ActivityWebpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webpage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCONTACTINFO: {
        if ("layout/fragment_add_contact_info_0".equals(tag)) {
          return new FragmentAddContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_contact_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLYCOUPONS: {
        if ("layout/fragment_apply_coupons_0".equals(tag)) {
          return new FragmentApplyCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGVIEW: {
        if ("layout/fragment_booking_view_0".equals(tag)) {
          return new FragmentBookingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGVIEWFULLDAY: {
        if ("layout/fragment_booking_view_full_day_0".equals(tag)) {
          return new FragmentBookingViewFullDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_view_full_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLDAYBOOKING: {
        if ("layout/fragment_full_day_booking_0".equals(tag)) {
          return new FragmentFullDayBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_day_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLDAYBOOKINGMAP: {
        if ("layout/fragment_full_day_booking_map_0".equals(tag)) {
          return new FragmentFullDayBookingMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_day_booking_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMAP: {
        if ("layout/fragment_home_map_0".equals(tag)) {
          return new FragmentHomeMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEREFERRAL: {
        if ("layout/fragment_invite_referral_0".equals(tag)) {
          return new FragmentInviteReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_referral is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERSLIST: {
        if ("layout/fragment_offers_list_0".equals(tag)) {
          return new FragmentOffersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTLIST: {
        if ("layout/fragment_payment_list_0".equals(tag)) {
          return new FragmentPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICINGSCREEN: {
        if ("layout/fragment_pricing_screen_0".equals(tag)) {
          return new FragmentPricingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pricing_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICINGSCREENFULLDAY: {
        if ("layout/fragment_pricing_screen_full_day_0".equals(tag)) {
          return new FragmentPricingScreenFullDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pricing_screen_full_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTGOODSTYPE: {
        if ("layout/fragment_select_goods_type_0".equals(tag)) {
          return new FragmentSelectGoodsTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_goods_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIPLIST: {
        if ("layout/fragment_trip_list_0".equals(tag)) {
          return new FragmentTripListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trip_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLDAYBOOKING: {
        if ("layout/full_day_booking_0".equals(tag)) {
          return new FullDayBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_day_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDCONTACTINFODIALOG: {
        if ("layout/layout_add_contact_info_dialog_0".equals(tag)) {
          return new LayoutAddContactInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_contact_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDCONTACTNUMBERDIALOG: {
        if ("layout/layout_add_contact_number_dialog_0".equals(tag)) {
          return new LayoutAddContactNumberDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_contact_number_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDCREDITSDIALOG: {
        if ("layout/layout_add_credits_dialog_0".equals(tag)) {
          return new LayoutAddCreditsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_credits_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKINGPOSTPAIDPAYMENT: {
        if ("layout/layout_booking_postpaid_payment_0".equals(tag)) {
          return new LayoutBookingPostpaidPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_postpaid_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKINGSCHEDULED: {
        if ("layout/layout_booking_scheduled_0".equals(tag)) {
          return new LayoutBookingScheduledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_scheduled is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMBOOKINGDETAILS: {
        if ("layout/layout_bottom_booking_details_0".equals(tag)) {
          return new LayoutBottomBookingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMCONFIRMEDBOOKINGDETAILS: {
        if ("layout/layout_bottom_confirmed_booking_details_0".equals(tag)) {
          return new LayoutBottomConfirmedBookingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_confirmed_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCANCELBOOKINGDIALOG: {
        if ("layout/layout_cancel_booking_dialog_0".equals(tag)) {
          return new LayoutCancelBookingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cancel_booking_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCANCELREASONITEM: {
        if ("layout/layout_cancel_reason_item_0".equals(tag)) {
          return new LayoutCancelReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cancel_reason_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONITEM: {
        if ("layout/layout_coupon_item_0".equals(tag)) {
          return new LayoutCouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMBOOKINGTOAST: {
        if ("layout/layout_custom_booking_toast_0".equals(tag)) {
          return new LayoutCustomBookingToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_booking_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRIVERRATING: {
        if ("layout/layout_driver_rating_0".equals(tag)) {
          return new LayoutDriverRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_driver_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDROPLOCATION: {
        if ("layout/layout_drop_location_0".equals(tag)) {
          return new LayoutDropLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drop_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDROPLOCATIONCONTACT: {
        if ("layout/layout_drop_location_contact_0".equals(tag)) {
          return new LayoutDropLocationContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drop_location_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORGOTPASSWORD: {
        if ("layout/layout_forgot_password_0".equals(tag)) {
          return new LayoutForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOODSTYPEITEM: {
        if ("layout/layout_goods_type_item_0".equals(tag)) {
          return new LayoutGoodsTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_goods_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGSTINFORMATION: {
        if ("layout/layout_gst_information_0".equals(tag)) {
          return new LayoutGstInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gst_information is invalid. Received: " + tag);
      }
      // Number 50, the boundary case. It is the last layout this helper serves;
      // layout_home_bottom_bar at 51 is handled in internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTHOME: {
        if ("layout/layout_home_0".equals(tag)) {
          return new LayoutHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
      }
    }
    // Reached when internalId matches no case here. getDataBinder returns this null straight to
    // its own caller.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 66, using the same tag rule as
   * internalGetViewDataBinding0. Its block spans numbers 51 to 100, so a new layout numbered 67 to
   * 100 belongs in this switch. Number 101 would give (101 - 1) / 50 = 2, which getDataBinder has
   * no case for.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this helper, number 51, routed here because (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTHOMEBOTTOMBAR: {
        if ("layout/layout_home_bottom_bar_0".equals(tag)) {
          return new LayoutHomeBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEHEADER: {
        if ("layout/layout_home_header_0".equals(tag)) {
          return new LayoutHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTPVERIFICATIONDIALOG: {
        if ("layout/layout_otp_verification_dialog_0".equals(tag)) {
          return new LayoutOtpVerificationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_otp_verification_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTITEM: {
        if ("layout/layout_payment_item_0".equals(tag)) {
          return new LayoutPaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLANLISTITEM: {
        if ("layout/layout_plan_list_item_0".equals(tag)) {
          return new LayoutPlanListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREFERRALCODE: {
        if ("layout/layout_referral_code_0".equals(tag)) {
          return new LayoutReferralCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_referral_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHPLACE: {
        if ("layout/layout_search_place_0".equals(tag)) {
          return new LayoutSearchPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_place is invalid. Received: " + tag);
      }
      // layout_search_place and layout_search_place_header share a prefix, but equals compares the
      // full tag. A root carrying either tag can only build its own binding; passing it under the
      // other layout's id throws.
      case  LAYOUT_LAYOUTSEARCHPLACEHEADER: {
        if ("layout/layout_search_place_header_0".equals(tag)) {
          return new LayoutSearchPlaceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_place_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIDEMENUFOOTER: {
        if ("layout/layout_sidemenu_footer_0".equals(tag)) {
          return new LayoutSidemenuFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sidemenu_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIDEMENUHEADER: {
        if ("layout/layout_sidemenu_header_0".equals(tag)) {
          return new LayoutSidemenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sidemenu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMEDATEDIALOG: {
        if ("layout/layout_time_date_dialog_0".equals(tag)) {
          return new LayoutTimeDateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_date_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRIPDROPLOCATION: {
        if ("layout/layout_trip_drop_location_0".equals(tag)) {
          return new LayoutTripDropLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trip_drop_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRIPLISTITEM: {
        if ("layout/layout_trip_list_item_0".equals(tag)) {
          return new LayoutTripListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trip_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRUCKTYPE: {
        if ("layout/layout_truck_type_0".equals(tag)) {
          return new LayoutTruckTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_truck_type is invalid. Received: " + tag);
      }
      // Number 66, the highest. A root tagged "layout/layout_user_marker_0" produces a
      // LayoutUserMarkerBindingImpl, and any other tag throws.
      case  LAYOUT_LAYOUTUSERMARKER: {
        if ("layout/layout_user_marker_0".equals(tag)) {
          return new LayoutUserMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_marker is invalid. Received: " + tag);
      }
    }
    // Same fall-through as the first helper: an internal number without a case here yields null
    // rather than an exception.
    return null;
  }

  /**
   * Resolves a binding for one inflated root view. Worked path for R.layout.layout_truck_type: the
   * lookup gives 65, and (65 - 1) / 50 = 1 picks internalGetViewDataBinding1. Case 65 then
   * compares the root tag with "layout/layout_truck_type_0" and, on a match, constructs
   * LayoutTruckTypeBindingImpl with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table. A resource id from a layout
    // without data binding therefore goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are stored in the table, so 0 is the single not-found value this test
    // has to reject.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be a binding layout, so plain layouts are
      // never asked for a tag.
      final Object tag = view.getTag();
      // A missing tag is rejected here with a RuntimeException before any helper runs. The helpers
      // therefore see only non-null tags, and they report a wrong tag with an
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split across helper methods, 50 layouts each.
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 land here under integer division: for 1, (1 - 1) / 50 = 0; for 50, 49 /
        // 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 66 land here: for 51, 50 / 50 = 1; for 66, 65 / 50 = 1. With 66 numbers no
        // other quotient is possible, so the switch has no further cases.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP or for a quotient above 1. A
    // null from a helper is returned from inside the switch instead.
    return null;
  }

  /**
   * Overload that takes several root views. A null or empty array gives null at once. For a mapped
   * layout the first view must carry a tag, or a RuntimeException is thrown. No layout in this
   * mapper is built through this overload, so even a tagged first view leads to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown rule as the single-view overload. Unknown ids skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for a mapped id whose first view has a tag, and for unknown ids, which skip the tag
    // check.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, the reverse of the tag checks in the
   * helpers. It returns 0 for a null tag or a tag not in the table. For example,
   * "layout/layout_loading_0" yields R.layout.layout_loading, while "layout/layout_loading_1"
   * yields 0 because only "_0" tags are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered directly with 0, the same result an unknown tag gives below.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class. Its map
    // is therefore built on the first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only after the null check. Unboxing a missing entry directly
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Ids 0 to 18 are defined. Any
   * other id, such as 19 or -1, gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here initializes InnerBrLookup, the same lazy nested-class pattern used for
    // InnerLayoutIdLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one newly created mapper from the data binding
   * base-adapters package. The capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table of binding variables. As a nested static class, it is initialized
   * on first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Created with room for 20 entries; 19 are put below, under keys 0 through 18 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 maps to "_all", apart from the variable names. Keys 1 to 18 each name one variable.
      // Both "tripDetails" (1) and "tripDetail" (12) appear as separate entries, so callers must
      // use the exact id.
      sKeys.put(0, "_all");
      sKeys.put(1, "tripDetails");
      sKeys.put(2, "address");
      sKeys.put(3, "confirmedDetail");
      sKeys.put(4, "bookingDetail");
      sKeys.put(5, "contactInfo");
      sKeys.put(6, "truckType");
      sKeys.put(7, "placeModel");
      sKeys.put(8, "goodType");
      sKeys.put(9, "couponDetail");
      sKeys.put(10, "packages");
      sKeys.put(11, "driverInfo");
      sKeys.put(12, "tripDetail");
      sKeys.put(13, "bookingDetial");
      sKeys.put(14, "paymentItemModel");
      sKeys.put(15, "stops");
      sKeys.put(16, "time");
      sKeys.put(17, "searchPlace");
      sKeys.put(18, "cancelReason");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId, initialized lazily on first access
   * like InnerBrLookup. Its keys use the same "layout/<name>_0" form the helpers compare against,
   * so adding or renaming a layout needs both places updated.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 66 entries, one per layout, matching INTERNAL_LAYOUT_ID_LOOKUP. The values are
     * R.layout ids, not internal numbers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Because each value is the R.layout id itself, getLayoutId's result can be passed straight
      // into getDataBinder. For example, "layout/activity_booking_0" gives
      // R.layout.activity_booking, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_booking_0", R.layout.activity_booking);
      sKeys.put("layout/activity_change_pass_0", R.layout.activity_change_pass);
      sKeys.put("layout/activity_confirmed_booking_0", R.layout.activity_confirmed_booking);
      sKeys.put("layout/activity_confirmed_booking_full_day_0", R.layout.activity_confirmed_booking_full_day);
      sKeys.put("layout/activity_drop_location_0", R.layout.activity_drop_location);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_new_0", R.layout.activity_home_new);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_location_0", R.layout.activity_search_location);
      sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
      sKeys.put("layout/activity_walk_through_screen_0", R.layout.activity_walk_through_screen);
      sKeys.put("layout/activity_webpage_0", R.layout.activity_webpage);
      sKeys.put("layout/fragment_add_contact_info_0", R.layout.fragment_add_contact_info);
      sKeys.put("layout/fragment_apply_coupons_0", R.layout.fragment_apply_coupons);
      sKeys.put("layout/fragment_booking_view_0", R.layout.fragment_booking_view);
      sKeys.put("layout/fragment_booking_view_full_day_0", R.layout.fragment_booking_view_full_day);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_full_day_booking_0", R.layout.fragment_full_day_booking);
      sKeys.put("layout/fragment_full_day_booking_map_0", R.layout.fragment_full_day_booking_map);
      sKeys.put("layout/fragment_home_map_0", R.layout.fragment_home_map);
      sKeys.put("layout/fragment_invite_referral_0", R.layout.fragment_invite_referral);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_offers_list_0", R.layout.fragment_offers_list);
      sKeys.put("layout/fragment_payment_list_0", R.layout.fragment_payment_list);
      sKeys.put("layout/fragment_pricing_screen_0", R.layout.fragment_pricing_screen);
      sKeys.put("layout/fragment_pricing_screen_full_day_0", R.layout.fragment_pricing_screen_full_day);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_select_goods_type_0", R.layout.fragment_select_goods_type);
      sKeys.put("layout/fragment_trip_list_0", R.layout.fragment_trip_list);
      sKeys.put("layout/full_day_booking_0", R.layout.full_day_booking);
      sKeys.put("layout/layout_add_contact_info_dialog_0", R.layout.layout_add_contact_info_dialog);
      sKeys.put("layout/layout_add_contact_number_dialog_0", R.layout.layout_add_contact_number_dialog);
      sKeys.put("layout/layout_add_credits_dialog_0", R.layout.layout_add_credits_dialog);
      sKeys.put("layout/layout_booking_postpaid_payment_0", R.layout.layout_booking_postpaid_payment);
      sKeys.put("layout/layout_booking_scheduled_0", R.layout.layout_booking_scheduled);
      sKeys.put("layout/layout_bottom_booking_details_0", R.layout.layout_bottom_booking_details);
      sKeys.put("layout/layout_bottom_confirmed_booking_details_0", R.layout.layout_bottom_confirmed_booking_details);
      sKeys.put("layout/layout_cancel_booking_dialog_0", R.layout.layout_cancel_booking_dialog);
      sKeys.put("layout/layout_cancel_reason_item_0", R.layout.layout_cancel_reason_item);
      sKeys.put("layout/layout_coupon_item_0", R.layout.layout_coupon_item);
      sKeys.put("layout/layout_custom_booking_toast_0", R.layout.layout_custom_booking_toast);
      sKeys.put("layout/layout_driver_rating_0", R.layout.layout_driver_rating);
      sKeys.put("layout/layout_drop_location_0", R.layout.layout_drop_location);
      sKeys.put("layout/layout_drop_location_contact_0", R.layout.layout_drop_location_contact);
      sKeys.put("layout/layout_forgot_password_0", R.layout.layout_forgot_password);
      sKeys.put("layout/layout_goods_type_item_0", R.layout.layout_goods_type_item);
      sKeys.put("layout/layout_gst_information_0", R.layout.layout_gst_information);
      // "layout/layout_home_0" and "layout/layout_home_bottom_bar_0" are distinct keys. An exact
      // HashMap match keeps them apart, so a tag lookup never returns a layout that merely shares
      // a prefix.
      sKeys.put("layout/layout_home_0", R.layout.layout_home);
      sKeys.put("layout/layout_home_bottom_bar_0", R.layout.layout_home_bottom_bar);
      sKeys.put("layout/layout_home_header_0", R.layout.layout_home_header);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_otp_verification_dialog_0", R.layout.layout_otp_verification_dialog);
      sKeys.put("layout/layout_payment_item_0", R.layout.layout_payment_item);
      sKeys.put("layout/layout_plan_list_item_0", R.layout.layout_plan_list_item);
      sKeys.put("layout/layout_referral_code_0", R.layout.layout_referral_code);
      sKeys.put("layout/layout_search_place_0", R.layout.layout_search_place);
      sKeys.put("layout/layout_search_place_header_0", R.layout.layout_search_place_header);
      sKeys.put("layout/layout_sidemenu_footer_0", R.layout.layout_sidemenu_footer);
      sKeys.put("layout/layout_sidemenu_header_0", R.layout.layout_sidemenu_header);
      sKeys.put("layout/layout_time_date_dialog_0", R.layout.layout_time_date_dialog);
      sKeys.put("layout/layout_trip_drop_location_0", R.layout.layout_trip_drop_location);
      sKeys.put("layout/layout_trip_list_item_0", R.layout.layout_trip_list_item);
      sKeys.put("layout/layout_truck_type_0", R.layout.layout_truck_type);
      sKeys.put("layout/layout_user_marker_0", R.layout.layout_user_marker);
    }
  }
}
