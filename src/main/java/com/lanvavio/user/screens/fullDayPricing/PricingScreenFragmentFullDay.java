/*
 * Shows the fare for a full-day booking and carries it through to confirmation or payment. The
 * fragment reads a BookingDetailModel from its arguments, hands it to a pricing presenter, and
 * reacts to that presenter's callbacks. A balance response stores the credit figure, then either
 * confirms a pending booking or asks for pricing again. A pricing response keeps the raw total in
 * originalTotal and redraws the fare and the confirm button label from originalTotal, mCredits and
 * prepaid. Coupon selection and payment screens report back through onActivityResult under request
 * codes 1112, 1234 and GOOGLE_PAY_REQUEST_CODE.
 */
package com.lanvavio.user.screens.fullDayPricing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.FragmentPricingScreenFullDayBinding;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.view.OnFragmentInteractionListener;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingPayment.view.PaymentActivity;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;
import com.lanvavio.user.screens.coupons.view.ApplyCouponsFragment;
import com.lanvavio.user.screens.fullDayBookingConfirmation.FullDayConfirmedBookingActivity;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.pricing.adapter.SelectedLocationAdapter;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.screens.pricing.presenter.IPricingScreenPresenter;
import com.lanvavio.user.screens.pricing.presenter.PricingScreenPresenterImpl;
import com.lanvavio.user.screens.pricing.view.PricingViewListener;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.Locale;

public class PricingScreenFragmentFullDay extends Fragment implements PricingViewListener, View.OnClickListener {
    private static final String TAG = "PricingScreenFragmentFullDay";
    private FragmentPricingScreenFullDayBinding binding;
    private SelectedLocationAdapter selectedLocationAdapter;
    private BookingDetailModel bookingDetailModel;
    /**
     * Whether the booking is paid from credits. loadData sets it true, but initListeners runs
     * right after and sets it false, so the screen starts in cash mode.
     */
    private boolean prepaid = true;

    private OnFragmentInteractionListener mListener;

    /**
     * Used both to launch the UPI payment intent and to recognise its reply in onActivityResult.
     */
    int GOOGLE_PAY_REQUEST_CODE = 123;


    private IPricingScreenPresenter screenPresenter;
    /**
     * Credit balance from the last balance response. It stays zero until the first one arrives, so
     * a fare drawn before then is labelled as if the user had no credits.
     */
    private double mCredits;

    /**
     * Stores the model under "booking_details", the same key onCreate reads back.
     */
    public static PricingScreenFragmentFullDay newInstance(BookingDetailModel bookingDetailModel) {
        PricingScreenFragmentFullDay fragment = new PricingScreenFragmentFullDay();
        Bundle args = new Bundle();
        args.putParcelable("booking_details", bookingDetailModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookingDetailModel = getArguments().getParcelable("booking_details");
            // Forces the model to non-prepaid from the start, before the presenter receives the
            // same model reference below.
            bookingDetailModel.setPrePaid(false);
        }
        // Created here, before onCreateView, because loadData and initListeners both call the
        // presenter during view creation.
        screenPresenter = new PricingScreenPresenterImpl(getActivity(), this, bookingDetailModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time so that later setToolbarTitle and setToolbarVisibility calls
            // always have a host to reach.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pricing_screen_full_day,  container, false);
        // loadData asks for the balance and initListeners asks for pricing, so two replies are in
        // flight and may arrive in either order.
        initViews();
        loadData();
        initListeners();

        return binding.getRoot();
    }

    private void loadData() {
        binding.setBookingDetail(bookingDetailModel);
        binding.executePendingBindings();
        selectedLocationAdapter = new SelectedLocationAdapter(bookingDetailModel.getPlaceModelList());
        prepaid = true;
        // The reply lands in onSuccessUserBalance, which unless a booking is pending issues a
        // further pricing request.
        screenPresenter.getUserBalance();
    }

    /**
     * Fare total exactly as returned by the latest pricing response, before any rounding in
     * setData. It is written back into the fare model when there is no coupon and just before
     * confirming.
     */
    private double originalTotal;

    private void setData() {

        if (bookingDetailModel.getCouponDetailsBean() != null) {
            binding.rlCouponDisc.setVisibility(View.VISIBLE);
            // Rounds to two decimals through a Locale.US string so the decimal separator is a dot,
            // which parseDouble needs, e.g. 1234.567 becomes "1234.57" and then 1234.57.
            bookingDetailModel.getFareDetailsModel().setTotal((Double
                    .parseDouble(String.format(Locale.US, "%.2f", bookingDetailModel.getFareDetailsModel().getTotal()))));
            bookingDetailModel.getFareDetailsModel().setDiscount(Double
                    .parseDouble(String.format(Locale.US, "%.2f", bookingDetailModel.getFareDetailsModel().getDiscount())));
        } else {
            binding.rlCouponDisc.setVisibility(View.GONE);
            // Without a coupon the unrounded total is restored, which also undoes a rounding left
            // from an earlier coupon.
            bookingDetailModel.getFareDetailsModel().setTotal(originalTotal);
        }

        if(bookingDetailModel.getTruckTypeModel()!=null) {
            String toolbarTitle = null;
            // A booking with a date gets a fixed title. Otherwise the title is the truck name
            // passed through bold_tag plus its estimate, e.g. an estimate of 5 gives "..., 5 min
            // away".
            if (bookingDetailModel.getBookingDate() != null) toolbarTitle = "Confirm Your Booking";
            else
                toolbarTitle = getString(R.string.bold_tag, bookingDetailModel.getTruckTypeModel().getName()) +
                        ", " + bookingDetailModel.getTruckTypeModel().getEstimatedTime() + " min away";
            mListener.setToolbarTitle(toolbarTitle);
        }

        // Runs before rebinding so the button label matches the fare that is about to be shown.
        checkPaymentMode();
        binding.setBookingDetail(bookingDetailModel);
        binding.executePendingBindings();
    }

    private void initViews() {
    }

    private void initListeners() {
        binding.rlCredits.setOnClickListener(this);
        binding.rlCoupon.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        prepaid = false;
        binding.rbMCredits.setChecked(false);
        bookingDetailModel.setPaymentMode("CASH");
        bookingDetailModel.setPrePaid(prepaid);
        screenPresenter.getPricingDetails();

    }

    /**
     * Set in onBookVehicle and read in onSuccessUserBalance to choose between confirming and
     * repricing. Cleared there once used, so only the next balance response confirms.
     */
    private boolean shouldCallConfirmBooking;

    /**
     * Builds the confirm label. Example: total 250.4 with 100 credits and prepaid gives 150.4,
     * shown as 151.0 because Math.ceil returns a double. With 245 credits the remainder 5.4 is
     * raised to the floor of 10 and shown as 10.0. In cash mode the label shows ceil(250.4) =
     * 251.0. When credits exceed the total and prepaid is set, no amount is shown.
     */
    private void checkPaymentMode() {
        if (originalTotal >= mCredits) {
            if (prepaid) {
                double total = originalTotal - mCredits;
                if (total < 10) {
                    total = 10;
                }
                binding.tvConfirm.setText(getString(R.string.confirmbooking) + " ( " + getString(R.string.pay) + " " + getString(R.string.rs) + " "
                        + Math.ceil(total) + " ) ");
            } else {
                binding.tvConfirm.setText(getString(R.string.confirmbooking) + " ( " + getString(R.string.pay) + " " + getString(R.string.rs) + " "
                        + Math.ceil(originalTotal) + " ) ");
            }
        } else {
            if (prepaid) {
                binding.tvConfirm.setText(getString(R.string.confirmbooking));
            } else {
                binding.tvConfirm.setText(getString(R.string.confirmbooking) + " ( " + getString(R.string.pay) + " " + getString(R.string.rs) + " "
                        + Math.ceil(originalTotal) + " ) ");
            }
        }

        // The credits option appears only when the balance is larger than the total and the
        // booking has exactly one place.
        if (originalTotal < mCredits && bookingDetailModel.getPlaceModelList().size() == 1) {
            binding.rbMCredits.setVisibility(View.VISIBLE);
        } else {
            binding.rbMCredits.setVisibility(View.GONE);
        }

        binding.rbCash.setClickable(true);
    }

    @Override
    public void onSuccessPricingDetail(FareDetailsModel fareDetailsModel) {

        // Captured before setData, which may round the model's copy of the total.
        originalTotal = fareDetailsModel.getTotal();
        bookingDetailModel.setFareDetailsModel(fareDetailsModel);

        setData();
    }

    @Override
    public void onSuccessBookingConfirm(ConfirmedTripDetailModel model) {
        // The trip status and id are saved to the session before the confirmed-booking screen
        // opens. Finishing the activity drops the pricing flow from the back stack.
        UserSessionManagerImpl.setTripStatus(model.getStatus());
        UserSessionManagerImpl.setBookingId(model.get_id());
        UserAppUtility.saveRecentPlaces(getActivity(), bookingDetailModel.getPlaceModelList());
        UserSessionManagerImpl.getInstance(getContext()).saveGoodsType(bookingDetailModel.getGoodsInfoModel());
        Intent intent = new Intent(getActivity(), FullDayConfirmedBookingActivity.class);
        intent.putExtra("confirmed_booking_id", model.get_id());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSuccessBookingLater(String bookingId) {
        // For a scheduled booking the activity closes only when the dialog is dismissed. Recent
        // places and goods type are saved meanwhile.
        UserAppUtility.showBookingScheduledDialog(getActivity(),
                bookingDetailModel.getBookingDate()).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getActivity().finish();
            }
        });
        UserAppUtility.saveRecentPlaces(getActivity(), bookingDetailModel.getPlaceModelList());
        UserSessionManagerImpl.getInstance(getContext()).saveGoodsType(bookingDetailModel.getGoodsInfoModel());
    }

    @Override
    public void initiatePayment(BookingPriceRequestModel bookingPriceRequestModel) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("booking_details", bookingPriceRequestModel);
        intent.putExtra("payment_type", "payment_booking");
        // A successful return under 1234 is handled in onActivityResult, which saves recent data
        // and closes the activity.
        startActivityForResult(intent, 1234);
    }

    @Override
    public void onSuccessUserBalance(MCreditsModel model) {
        mCredits = model.getAmount();
        // Formats with the device's default locale, unlike the Locale.US rounding in setData. The
        // stored string is what confirmBooking later receives.
        binding.tvMyCredits.setText(getString(R.string.rs) + " " + String.format("%.2f", model.getAmount()));
        UserSessionManagerImpl.getInstance(getActivity()).savePreference(
                AppPreferencesKey.USER_M_CREDITS, String.format("%.2f", model.getAmount()));
        // Each balance response is followed by either a confirmation, for the first response after
        // onBookVehicle has run, or a fresh pricing request. Repricing matters because the pay
        // label depends on mCredits.
        if (shouldCallConfirmBooking) {
            shouldCallConfirmBooking = false;
            // Passes the credit balance as the stored preference string rather than the mCredits
            // double.
            screenPresenter.confirmBooking(UserSessionManagerImpl.getInstance(getActivity()).
                    readPreference(AppPreferencesKey.USER_M_CREDITS));
        } else {
            screenPresenter.getPricingDetails();
        }
    }

    @Override
    public void paymentInitiatedSuccess(BookingPriceRequestModel bookingPriceRequestModel, String paymentUrl) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("booking_details", bookingPriceRequestModel);
        intent.putExtra("payment_url", paymentUrl);
        intent.putExtra("payment_type", "payment_booking");
        startActivityForResult(intent, 1234);
    }

    @Override
    public void onError(String msg) {
        UserCustomToast.showToast(getActivity(), msg);
    }

    @Override
    public int getPaymentModeId() {
        // RadioGroup returns -1 when no button in rgMode is checked.
        return binding.rgMode.getCheckedRadioButtonId();
    }

    @Override
    public void onBookVehicle(BookingPriceRequestModel bookingPriceRequestModel) {
        // Set before calling the presenter so it is already in place for any balance response that
        // follows.
        shouldCallConfirmBooking = true;
        screenPresenter.onSuccessConfirmBooking(bookingPriceRequestModel);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the host activity after detaching.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the title on every resume. A later pricing response may replace it in setData
        // when a truck type is present.
        mListener.setToolbarVisibility(true);
        mListener.setToolbarTitle(getString(R.string.price));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupon:
                // The coupon row toggles. With no coupon it opens the coupons screen, whose result
                // comes back under 1112. With a coupon it removes it and asks for pricing again.
                if (bookingDetailModel.getCouponDetailsBean() == null) {
                    Fragment couponsFragment = ApplyCouponsFragment.newInstance(bookingDetailModel);
                    couponsFragment.setTargetFragment(this, 1112);
                    getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, couponsFragment).addToBackStack(null).commit();
                } else {
                    bookingDetailModel.setCouponDetailsBean(null);
                    screenPresenter.getPricingDetails();
                }
                break;

            case R.id.rl_credits:

                break;
            case R.id.tv_confirm:
                if (bookingDetailModel.getFareDetailsModel() != null) {
                    // Restores the unrounded total before confirming. If no fare has arrived yet,
                    // pricing is requested instead of confirming.
                    bookingDetailModel.getFareDetailsModel().setTotal(originalTotal);
                    screenPresenter.confirmBooking(UserSessionManagerImpl.getInstance(getActivity()).readPreference(AppPreferencesKey.USER_M_CREDITS));
                } else {
                    screenPresenter.getPricingDetails();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any non-OK result is ignored for every request code, so a cancelled UPI payment shows
        // nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1112) {
                if (data.getParcelableExtra("apply_coupon_data") != null) {
                    CouponDetailsBean couponDetailsBean = data.getParcelableExtra("apply_coupon_data");
                    bookingDetailModel.setCouponDetailsBean(couponDetailsBean);
                    // The model is pushed to the presenter before repricing so the pricing request
                    // includes the chosen coupon.
                    screenPresenter.setBookingDetailModel(bookingDetailModel);
                    screenPresenter.getPricingDetails();
                }
            } else if (requestCode == 1234) {
                UserAppUtility.saveRecentPlaces(getActivity(), bookingDetailModel.getPlaceModelList());
                UserSessionManagerImpl.getInstance(getContext()).saveGoodsType(bookingDetailModel.getGoodsInfoModel());
                getActivity().finish();
            } else if(requestCode == GOOGLE_PAY_REQUEST_CODE){

                if (data != null) {
                    // Comparing the constant first also handles a missing Status extra, which
                    // falls through to the failure dialog. On success the transaction reference,
                    // approval number and transaction id go to the presenter as a "credit"
                    // payment.
                    if(("SUCCESS".equals(data.getStringExtra("Status")))){
                        screenPresenter.googlePayPaymentResult(new GpayPayment(data.getStringExtra("txnRef"), "credit",
                                data.getStringExtra("ApprovalRefNo"), data.getStringExtra("txnId")));
                    }else{
                        // Non-cancelable, so the user has to tap OK, which only closes the dialog.
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
                        alertBuilder.setCancelable(false);
                        alertBuilder.setTitle(R.string.app_title);
                        alertBuilder.setMessage(R.string.paymentfailed);
                        alertBuilder.setPositiveButton(android.R.string.ok, null);
                        alertBuilder.create().show();
                    }
                }
            }
        }
    }

    @Override
    public void callGooglePay(double amt, String note, String orderId) {
        Uri uri =
                new Uri.Builder()
                        .scheme("upi")
                        .authority("pay")
                        .appendQueryParameter("pa", "merchant@upi")
                        .appendQueryParameter("pn", "Test Merchant")
                        .appendQueryParameter("mc", "1234")
                        .appendQueryParameter("tr", orderId)
                        .appendQueryParameter("tn", note)
                        .appendQueryParameter("am", String.valueOf(amt))
                        .appendQueryParameter("cu", "INR")
                        .appendQueryParameter("url", "https://test.merchant.website")
                        .build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Limits the intent to one app package. If that app is not installed,
        // startActivityForResult throws ActivityNotFoundException, which is caught below and shown
        // as a toast.
        intent.setPackage("com.google.android.apps.nbu.paisa.user");

        try {
            startActivityForResult(intent, GOOGLE_PAY_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            UserCustomToast.showToast(getContext(), "Google Pay app not found on your device!");
        }
    }
}
