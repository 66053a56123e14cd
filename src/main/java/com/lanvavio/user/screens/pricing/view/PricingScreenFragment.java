/*
 * Shows the fare for a booking, lets the user pick a payment mode, a coupon and credits, and hands
 * confirmation to the pricing presenter. onCreate builds the presenter with the booking read from
 * the arguments. onCreateView binds the views and asks for the user balance. The balance result
 * stores mCredits and requests pricing, and the pricing result stores originalTotal and redraws
 * through setData and checkPaymentMode. Changing the payment mode or the coupon requests pricing
 * again, so each change goes round that loop. Screens started from here report back to
 * onActivityResult under request codes 1112, 1234 and GOOGLE_PAY_REQUEST_CODE.
 */
package com.lanvavio.user.screens.pricing.view;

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
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.FragmentPricingScreenBinding;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.view.OnFragmentInteractionListener;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.bookingPayment.view.PaymentActivity;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;
import com.lanvavio.user.screens.coupons.view.ApplyCouponsFragment;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.pricing.adapter.SelectedLocationAdapter;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.screens.pricing.presenter.IPricingScreenPresenter;
import com.lanvavio.user.screens.pricing.presenter.PricingScreenPresenterImpl;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.Locale;

public class PricingScreenFragment extends Fragment implements PricingViewListener, View.OnClickListener {

    private static final String TAG = "PricingScreenFragment";
    private FragmentPricingScreenBinding binding;
    private BookingDetailModel bookingDetailModel;
    private IPricingScreenPresenter screenPresenter;
    private OnFragmentInteractionListener mListener;
    private SelectedLocationAdapter selectedLocationAdapter;
    /**
     * Unrounded total from the last pricing result. setData and the confirm click write it back
     * into the fare model, which undoes the two-decimal rounding used for coupon display.
     */
    private double originalTotal;
    /**
     * User balance from the last onSuccessUserBalance; 0 until that arrives. It is compared with
     * originalTotal to pick the button text and whether the credits option shows.
     */
    private double mCredits;
    /**
     * Request code for the UPI result, distinct from 1112 (coupon screen) and 1234 (payment
     * screen).
     */
    int GOOGLE_PAY_REQUEST_CODE = 123;
    /**
     * Set by onBookVehicle and used up by the next onSuccessUserBalance.
     */
    private boolean shouldCallConfirmBooking;
    /**
     * False only while cash is chosen. Card, paytm, Google Pay and credits set it true, and it is
     * copied into the booking model before each pricing request.
     */
    private boolean prepaid = true;

    public PricingScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the booking under "booking_details", the key onCreate reads back, so the booking
     * survives the fragment being recreated.
     */
    public static PricingScreenFragment newInstance(BookingDetailModel bookingDetailsModel) {

        PricingScreenFragment fragment = new PricingScreenFragment();
        Bundle args = new Bundle();
        args.putParcelable("booking_details", bookingDetailsModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookingDetailModel = getArguments().getParcelable("booking_details");
            // Matches the model to the default card selection that loadData makes.
            bookingDetailModel.setPrePaid(true);
        }
        screenPresenter = new PricingScreenPresenterImpl(getActivity(), this, bookingDetailModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity supplies toolbar control, so attaching to any other context fails at
        // once.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // loadData needs the binding. Listeners are attached last, so the initial card check does
        // not fire a pricing request.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pricing_screen, container, false);
        initViews();
        loadData();
        initListeners();
        return binding.getRoot();
    }

    private void initViews() {

    }

    private void loadData() {
        binding.setBookingDetail(bookingDetailModel);
        binding.executePendingBindings();

        selectedLocationAdapter = new SelectedLocationAdapter(bookingDetailModel.getPlaceModelList());
        binding.rvDropList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvDropList.setAdapter(selectedLocationAdapter);

        // The radio listener is not attached yet, so getUserBalance is the only request at start,
        // and its result triggers the first pricing request.
        binding.rbCard.setChecked(true);
        prepaid = true;
        screenPresenter.getUserBalance();
    }

    private void setData() {
        // With a coupon, total and discount are rounded through US-locale text so the decimal
        // separator parses back, e.g. 245.678 -> "245.68" -> 245.68. Without a coupon, the total
        // goes back to originalTotal.
        if (bookingDetailModel.getCouponDetailsBean() != null) {
            binding.rlCouponDisc.setVisibility(View.VISIBLE);
            bookingDetailModel.getFareDetailsModel().setTotal(Double.parseDouble(String.format(Locale.US, "%.2f",
                    bookingDetailModel.getFareDetailsModel().getTotal())));
            bookingDetailModel.getFareDetailsModel().setDiscount(Double.parseDouble(String.format(Locale.US, "%.2f",
                    bookingDetailModel.getFareDetailsModel().getDiscount())));
        } else {
            binding.rlCouponDisc.setVisibility(View.GONE);
            bookingDetailModel.getFareDetailsModel().setTotal(originalTotal);
        }

        // A booking with a date gets a fixed title. Otherwise the title is the bold vehicle name
        // plus minutes away, e.g. an estimated time of 5 gives "<name>, 5 min away".
        if (bookingDetailModel.getTruckTypeModel() != null) {
            String toolbarTitle;
            if (bookingDetailModel.getBookingDate() != null) {
                toolbarTitle = "Confirm Your Booking";
            } else {
                toolbarTitle = getString(R.string.bold_tag, bookingDetailModel.getTruckTypeModel().getName()) + ", " + bookingDetailModel.getTruckTypeModel().getEstimatedTime() + " min away";
            }
            mListener.setToolbarTitle(toolbarTitle);
        }
        // Runs before rebinding so the button text and option states follow the new originalTotal.
        checkPaymentMode();
        binding.setBookingDetail(bookingDetailModel);
        binding.executePendingBindings();
    }

    private void initListeners() {
        binding.rlCredits.setOnClickListener(this);
        binding.rlCoupon.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After clearCheck the group reports -1, no button is found, and the default case
                // keeps whatever prepaid value the caller set beforehand.
                RadioButton radioButton = group.findViewById(checkedId);
                boolean isChecked = radioButton != null && radioButton.isChecked();
                // Check which radio button was clicked
                switch (checkedId) {
                    case R.id.rb_card:
                        if (isChecked) {
                            prepaid = true;
                            bookingDetailModel.setPaymentMode("CARD");
                        }
                        break;
                    case R.id.rb_cash:
                        if (isChecked) {
                            prepaid = false;
                            // Choosing cash also unticks the credits option.
                            binding.rbMCredits.setChecked(false);
                            bookingDetailModel.setPaymentMode("CASH");
                        }
                        break;
                    case R.id.rb_paytm:
                        // Only the prepaid flag changes here; the payment mode string keeps its
                        // previous value.
                        if (isChecked) {
                            prepaid = true;
                        }
                        break;
                    case R.id.rb_google_pay:
                        if (isChecked) {
                            prepaid = true;
                            bookingDetailModel.setPaymentMode("GOOGLE PAY");
                        }
                        break;
                    default:
                        break;
                }
                // Each change, including a cleared group, pushes prepaid into the model and
                // re-prices, so the fare shown always follows the chosen mode.
                bookingDetailModel.setPrePaid(prepaid);
                screenPresenter.getPricingDetails();

            }
        });
    }


    /**
     * Derives the button text and option states from originalTotal and mCredits. In prepaid mode,
     * when credits do not cover the total, the amount due is total minus credits with a floor of
     * 10, then rounded up: 125.4 - 120 = 5.4 -> 10 -> "10.0", and 300.2 - 50 = 250.2 -> 251.0. If
     * credits exceed the total, the text shows no amount. In cash mode the full total is shown
     * rounded up.
     */
    private void checkPaymentMode() {
        boolean isActive = false;
        if (prepaid) {
            if (originalTotal >= mCredits) {
                double total = originalTotal;
                total = total - mCredits;
                if (total < 10) {
                    total = 10;
                }

                binding.tvConfirm.setText(getString(R.string.confirmbooking) + " ( " + getString(R.string.pay) + " " + getString(R.string.rs) + " " + Math.ceil(total) + " ) ");

                isActive = true;
            } else {
                binding.tvConfirm.setText(getString(R.string.confirmbooking));
            }
        } else {
            if (originalTotal >= mCredits) {
                isActive = true;
            }
            binding.tvConfirm.setText(getString(R.string.confirmbooking) + " ( " + getString(R.string.pay) + " " + getString(R.string.rs) + " " + Math.ceil(originalTotal) + " ) ");


        }
        // The credits option shows only when credits exceed the total and the place list holds
        // exactly one entry; rl_credits clicks check the same condition.
        if (originalTotal < mCredits && bookingDetailModel.getPlaceModelList().size() == 1)
            binding.rbMCredits.setVisibility(View.VISIBLE);
        else
            binding.rbMCredits.setVisibility(View.GONE);
        // When inactive, card and paytm cannot be clicked and card is drawn at half opacity. Cash
        // is made clickable again below whatever isActive is.
        binding.rbCard.setClickable(isActive);
        binding.rbPaytm.setClickable(isActive);
        binding.rbCash.setClickable(isActive);

        binding.rbCard.setAlpha(isActive ? 1.0f : 0.5f);

        binding.rbCash.setClickable(true);
    }

    @Override
    public void onSuccessPricingDetail(FareDetailsModel fareDetailsModel) {
        // Kept before setData may round the model's copy of the total.
        originalTotal = fareDetailsModel.getTotal();
        bookingDetailModel.setFareDetailsModel(fareDetailsModel);
        setData();
    }

    @Override
    public void onSuccessBookingConfirm(ConfirmedTripDetailModel response) {
        // Stores the trip status and id in the session, saves recent places and the goods type,
        // then opens the confirmed screen with the id and finishes the host activity.
        UserSessionManagerImpl.setTripStatus(response.getStatus());
        UserSessionManagerImpl.setBookingId(response.get_id());
        UserAppUtility.saveRecentPlaces(getActivity(), bookingDetailModel.getPlaceModelList());
        UserSessionManagerImpl.getInstance(getContext()).saveGoodsType(bookingDetailModel.getGoodsInfoModel());

        Intent intent = new Intent(getActivity(), ConfirmedBookingActivity.class);
        intent.putExtra("confirmed_booking_id", response.get_id());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSuccessBookingLater(String response) {
        // The host activity closes only when the scheduled dialog is dismissed. Recent places and
        // goods type are saved right away.
        UserAppUtility.showBookingScheduledDialog(getActivity(), bookingDetailModel.getBookingDate()).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getActivity().finish();
            }
        });
        UserAppUtility.saveRecentPlaces(getActivity(), bookingDetailModel.getPlaceModelList());
        UserSessionManagerImpl.getInstance(getContext()).saveGoodsType(bookingDetailModel.getGoodsInfoModel());
    }

    @Override
    public void initiatePayment(BookingPriceRequestModel priceRequestModel) {

        // Result comes back as 1234; onActivityResult then saves places and closes the host.
        // paymentInitiatedSuccess sends the same extras plus "payment_url".
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("booking_details", priceRequestModel);
        intent.putExtra("payment_type", "payment_booking");
        startActivityForResult(intent, 1234);
    }

    /**
     * The balance goes into preferences as two-decimal text, and confirmBooking reads that text
     * rather than mCredits. Once onBookVehicle has set the flag, the next balance result leads to
     * confirmBooking instead of a price refresh, and clears the flag.
     */
    @Override
    public void onSuccessUserBalance(MCreditsModel mCreditsModel) {
        mCredits = mCreditsModel.getAmount();
        // Shown and stored with two decimals in the default locale, e.g. 87.5 -> "87.50".
        binding.tvMyCredits.setText(getString(R.string.rs) + " " + String.format("%.2f", mCreditsModel.getAmount()));
        UserSessionManagerImpl.getInstance(getActivity()).savePreference(AppPreferencesKey.USER_M_CREDITS, String.format("%.2f", mCreditsModel.getAmount()));
        if (shouldCallConfirmBooking) {
            shouldCallConfirmBooking = false;
            screenPresenter.confirmBooking(UserSessionManagerImpl.getInstance(getActivity()).readPreference(AppPreferencesKey.USER_M_CREDITS));
        } else
            screenPresenter.getPricingDetails();
    }

    @Override
    public void paymentInitiatedSuccess(BookingPriceRequestModel priceRequestModel, String paymentUrl) {

        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("booking_details", priceRequestModel);
        intent.putExtra("payment_url", paymentUrl);
        intent.putExtra("payment_type", "payment_booking");
        startActivityForResult(intent, 1234);
    }



    @Override
    public void onError(String error_body) {
        UserCustomToast.showToast(getActivity(), error_body);
    }

    @Override
    public int getPaymentModeId() {
        // RadioGroup returns -1 when no button is checked, e.g. after the credits click clears the
        // group.
        return binding.rgMode.getCheckedRadioButtonId();
    }

    @Override
    public void onBookVehicle(BookingPriceRequestModel priceRequestModel) {

        // Set before the hand-off, so a balance result that arrives afterwards confirms the
        // booking instead of re-pricing.
        shouldCallConfirmBooking = true;
        screenPresenter.onSuccessConfirmBooking(priceRequestModel);
    }

    @Override
    public void callGooglePay(double total, String note, String orderId) {

        Uri uri =
                new Uri.Builder()
                        .scheme("upi")
                        .authority("pay")
                        .appendQueryParameter("pa", "merchant@upi")
                        .appendQueryParameter("pn", "Test Merchant")
                        .appendQueryParameter("mc", "1234")
                        .appendQueryParameter("tr", orderId)
                        .appendQueryParameter("tn", note)
                        .appendQueryParameter("am", String.valueOf(total))
                        .appendQueryParameter("cu", "INR")
                        .appendQueryParameter("url", "https://test.merchant.website")
                        .build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Pinned to the Google Pay app package. If that app is not installed,
        // startActivityForResult throws ActivityNotFoundException, which is caught and shown as a
        // toast.
        intent.setPackage("com.google.android.apps.nbu.paisa.user");
        try {
            startActivityForResult(intent, GOOGLE_PAY_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            UserCustomToast.showToast(getContext(), "Google Pay app not found on your device!");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host activity reference once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.setToolbarVisibility(true);
        // Reset on each resume. setData may later replace it with the vehicle title when a pricing
        // result arrives.
        mListener.setToolbarTitle(getString(R.string.price));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // If a fare is known, the unrounded total is restored and the booking confirmed
                // with the credits text saved in preferences. Otherwise this click only fetches
                // pricing, and confirming needs a second tap.
                if (bookingDetailModel.getFareDetailsModel() != null) {
                    bookingDetailModel.getFareDetailsModel().setTotal(originalTotal);
                    screenPresenter.confirmBooking(UserSessionManagerImpl.getInstance(getActivity()).readPreference(AppPreferencesKey.USER_M_CREDITS));
                } else {
                    screenPresenter.getPricingDetails();
                }
                break;
            case R.id.rl_credits:
                // Only acts under the same condition that shows the credits option. clearCheck
                // fires the radio listener with -1, which re-prices with prepaid already true, and
                // then credits is checked.
                if (originalTotal < mCredits && bookingDetailModel.getPlaceModelList().size() == 1) {
                    prepaid = true;
                    binding.rgMode.clearCheck();
                    binding.rbMCredits.setChecked(true);
                }
                break;
            case R.id.rl_coupon:
                // The coupon row toggles. With no coupon it opens the coupon screen with this
                // fragment as target under code 1112; with a coupon it removes it and re-prices.
                if (bookingDetailModel.getCouponDetailsBean() == null) {
                    Fragment fragment = ApplyCouponsFragment.newInstance(bookingDetailModel);
                    fragment.setTargetFragment(this, 1112);
                    getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, fragment).addToBackStack(null).commit();
                } else {
                    bookingDetailModel.setCouponDetailsBean(null);
                    screenPresenter.getPricingDetails();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled coupon screen, payment screen or UPI app changes
        // nothing here.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1112) {
                // The presenter gets the updated model before re-pricing, so the new coupon is
                // included in the request.
                if (data.getParcelableExtra("apply_coupon_data") != null) {
                    CouponDetailsBean couponDetailsBean = data.getParcelableExtra("apply_coupon_data");
                    bookingDetailModel.setCouponDetailsBean(couponDetailsBean);
                    screenPresenter.setBookingDetailModel(bookingDetailModel);
                    screenPresenter.getPricingDetails();
                }
            } else if (requestCode == 1234) {
                // A payment screen that finished OK ends the flow the same way a confirmed booking
                // does: places and goods type are saved, then the host closes.
                UserAppUtility.saveRecentPlaces(getActivity(), bookingDetailModel.getPlaceModelList());
                UserSessionManagerImpl.getInstance(getContext()).saveGoodsType(bookingDetailModel.getGoodsInfoModel());
                getActivity().finish();
            } else if (requestCode == GOOGLE_PAY_REQUEST_CODE && data != null) {
                // Only a UPI Status of "SUCCESS" is reported, with txnRef, ApprovalRefNo, txnId
                // and "credit". Any other status shows a failure dialog that must be dismissed
                // with OK. A null reply is skipped.
                if ("SUCCESS".equals(data.getStringExtra("Status"))) {
                    screenPresenter.googlePayPaymentResult(new GpayPayment(data.getStringExtra("txnRef"), "credit", data.getStringExtra("ApprovalRefNo"), data.getStringExtra("txnId")));
                } else {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
                    alertBuilder.setCancelable(false);
                    alertBuilder.setTitle(R.string.app_title);
                    alertBuilder.setMessage(R.string.paymentfailed);
                    alertBuilder.setPositiveButton(
                            android.R.string.ok,
                            null);
                    AlertDialog dialog = alertBuilder.create();
                    dialog.show();
                }

            }
        }

    }
}
