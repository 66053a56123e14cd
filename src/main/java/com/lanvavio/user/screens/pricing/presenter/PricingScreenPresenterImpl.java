/*
 * Drives the pricing screen by building a BookingPriceRequestModel from the held
 * BookingDetailModel, sending it through a PricingRequestManagerImpl and relaying each response to
 * the PricingViewListener. The presenter registers itself as the manager's
 * PricingResponseListener, so results come back through the listener methods at the bottom, most
 * of which also dismiss the UserLoader. Fare details from the pricing response are saved into the
 * booking model, and confirmBooking and initiatePayment read the total from there, so pricing must
 * be fetched before confirming. Depending on prepaid status and the credits applied, a booking is
 * either sent at once or routed through card or Google Pay payment first.
 */
package com.lanvavio.user.screens.pricing.presenter;

import android.app.Activity;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.pricing.manager.IPricingRequestManager;
import com.lanvavio.user.screens.pricing.manager.PricingRequestManagerImpl;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
import com.lanvavio.user.screens.pricing.view.PricingViewListener;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserLoader;

import java.util.ArrayList;

public class PricingScreenPresenterImpl implements IPricingScreenPresenter, PricingResponseListener {

    private Activity activity;
    private IPricingRequestManager requestManager;
    private PricingViewListener viewListener;
    /**
     * Holds the trip being priced; onSuccessPricingDetail writes the fare into it, and later calls
     * read that fare back.
     */
    private BookingDetailModel bookingDetailModel;
    /**
     * The most recently built request, replaced by each getPricingDetails or confirmBooking call;
     * onSuccessInitiatePayment and onSuccessFailurePayment pass this instance to the view.
     */
    private BookingPriceRequestModel bookingPriceRequestModel;
    private UserLoader loader;

    public PricingScreenPresenterImpl(Activity activity, PricingViewListener listner, BookingDetailModel model) {
        this.activity = activity;
        this.viewListener = listner;
        // Passing this as the listener routes every manager response into the callback methods of
        // this class.
        requestManager = new PricingRequestManagerImpl(activity, this);
        loader = new UserLoader(activity);
        bookingDetailModel = model;
    }

    @Override
    public void setBookingDetailModel(BookingDetailModel model) {
        this.bookingDetailModel = model;
    }

    @Override
    public void getPricingDetails() {
        bookingPriceRequestModel = new BookingPriceRequestModel();
        // A non-empty list of distance-matrix rows marks a route trip, priced by carrier, distance
        // and duration; otherwise the trip is a package, priced by package id with zero distance
        // and duration.
        if (bookingDetailModel.getRowsArrayList() != null && bookingDetailModel.getRowsArrayList().size() > 0) {
            bookingPriceRequestModel.setCarrierId(bookingDetailModel.getTruckTypeModel().get_id());
            // Only the first row's elements are summed, giving the totals from the pickup row of
            // the matrix.
            bookingPriceRequestModel.setDistance(UserAppUtility.getTotalDistanceMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements()));
            bookingPriceRequestModel.setDuration(UserAppUtility.getTotalDurationMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements()));
            // The end state is taken from the last place in the list with spaces removed, so
            // "Tamil Nadu" is sent as "TamilNadu".
            bookingPriceRequestModel.setEndState(bookingDetailModel.getPlaceModelList().get(bookingDetailModel.getPlaceModelList().size() - 1).getState().replace(" ", ""));
        } else {
            bookingPriceRequestModel.setPackageID(bookingDetailModel.getPackageID());
            bookingPriceRequestModel.setDistance(0);
            bookingPriceRequestModel.setDuration(0);
        }
        if (bookingDetailModel.getCouponDetailsBean() != null)
            bookingPriceRequestModel.setPromocodeId(bookingDetailModel.getCouponDetailsBean().get_id());

        // The start state is set for both trip kinds and gets the same space stripping as the end
        // state.
        bookingPriceRequestModel.setStartState(bookingDetailModel.getPickupPlace().getState().replace(" ", ""));
        bookingPriceRequestModel.setPrePaid(bookingDetailModel.isPrePaid());


        requestManager.getPricingDetailsRequest(bookingPriceRequestModel);
    }

    @Override
    public void confirmBooking(String useMCreditPoints) {

        bookingPriceRequestModel = new BookingPriceRequestModel();
        if (bookingDetailModel.getRowsArrayList() != null && bookingDetailModel.getRowsArrayList().size() > 0) {
            // The confirm request carries the truck type id through setCarrier, while the pricing
            // request uses setCarrierId.
            bookingPriceRequestModel.setCarrier(bookingDetailModel.getTruckTypeModel().get_id());
            bookingPriceRequestModel.setDistance(UserAppUtility.getTotalDistanceMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements()));
            bookingPriceRequestModel.setDuration(UserAppUtility.getTotalDurationMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements()));

            ArrayList<StopDetailsModel> stopList = new ArrayList<>();
            // Builds one stop per place, in list order, each with coordinates, address and contact
            // details; the pickup point goes separately into the from fields below.
            for (PlaceModel model : bookingDetailModel.getPlaceModelList()) {
                StopDetailsModel stopModel = new StopDetailsModel();
                stopModel.setLatTo(model.getGeometry().getGoogleLocation().getLat());
                stopModel.setLngTo(model.getGeometry().getGoogleLocation().getLng());
                stopModel.setToAddress(model.getDescription());
                stopModel.setName(model.getContactInfoModel().getName());
                stopModel.setMobileNumber(model.getContactInfoModel().getMobileNumber());
                stopList.add(stopModel);
            }
            bookingPriceRequestModel.setStops(stopList);
        } else {
            bookingPriceRequestModel.setPackageID(bookingDetailModel.getPackageID());
            bookingPriceRequestModel.setDistance(0);
            bookingPriceRequestModel.setDuration(0);
        }
        // Fare details come from the last pricing response, for route trips and packages alike.
        bookingPriceRequestModel.setFareDetailsModel(bookingDetailModel.getFareDetailsModel());

        bookingPriceRequestModel.setPaymentMode(bookingDetailModel.getPaymentMode());

        bookingPriceRequestModel.setLatFrom(bookingDetailModel.getPickupPlace().getGeometry().getGoogleLocation().getLat());
        bookingPriceRequestModel.setLngFrom(bookingDetailModel.getPickupPlace().getGeometry().getGoogleLocation().getLng());
        bookingPriceRequestModel.setFromAddress(bookingDetailModel.getPickupPlace().getDescription());

        if (bookingDetailModel.getCouponDetailsBean() != null)
            bookingPriceRequestModel.setPromocodeId(bookingDetailModel.getCouponDetailsBean().get_id());
        bookingPriceRequestModel.setPrePaid(bookingDetailModel.isPrePaid());
        bookingPriceRequestModel.setGoodsId(bookingDetailModel.getGoodsInfoModel().getId());
        // The booking date is copied only when set; sendBooking later uses its presence to choose
        // the book-later request.
        if (bookingDetailModel.getBookingDate() != null) {
            bookingPriceRequestModel.setBookingDate(bookingDetailModel.getBookingDate());
        }

        // Books directly when the credits exceed the fare total or the trip is not prepaid;
        // otherwise payment comes first. With a total of 250, credits "300" book directly, while
        // "100" on a prepaid trip pays 150, and "250" also goes to payment because equal is not
        // greater.
        if (Double.parseDouble(useMCreditPoints) > bookingDetailModel.getFareDetailsModel().getTotal() || !bookingPriceRequestModel.isPrePaid()) {

            sendBooking(bookingPriceRequestModel);
            // The loader stays up until a success or error callback dismisses it.
            loader.show();
        } else {
            initiatePayment(bookingPriceRequestModel, useMCreditPoints);
        }
    }

    @Override
    public void onSuccessConfirmBooking(BookingPriceRequestModel model) {
        // Sends the given model through the same date-based routing as a direct confirm, without
        // showing the loader.
        sendBooking(model);
    }

    /**
     * A set booking date selects the book-later request, whose callback returns a String;
     * otherwise an immediate booking returns confirmed trip details.
     */
    private void sendBooking(BookingPriceRequestModel model) {
        if (model.getBookingDate() != null) {
            requestManager.confirmBookLaterRequest(model);
        } else {
            requestManager.confirmBookingRequest(model);
        }
    }

    @Override
    public void googlePayPaymentResult(GpayPayment model) {
        loader.show();
        // Sends the Google Pay outcome to the server; onSuccessFailurePayment then hands the
        // stored request to the view for booking.
        requestManager.googlePaySuccessFailure(model);
    }

    @Override
    public void getUserBalance() {
        loader.show();
        // The balance comes back in onSuccessUserBalance.
        requestManager.getUserCredits();
    }

    @Override
    public void initiatePayment(BookingPriceRequestModel model, String useMCreditPoints) {

         // The net amount is the fare total minus credits, rounded up and raised to at least 10. A
         // total of 245.4 with credits "100" gives 146, and a total of 105 with credits "100"
         // gives 5, which becomes 10.
         double netPayableAmount = model.getFareDetailsModel().getTotal() - Double.parseDouble(useMCreditPoints);
        netPayableAmount = Math.ceil(netPayableAmount);

        // charge at least 10
        if (netPayableAmount < 10) {
            netPayableAmount = 10;
        }

        // The payment route follows the radio button the view reports; any other id starts no
        // payment and shows no loader.
        switch (viewListener.getPaymentModeId()) {
            case R.id.rb_card:
                loader.show();
                requestManager.initiatePaymentRequest(getRequestModel(netPayableAmount));
                break;

            case R.id.rb_google_pay:
                loader.show();
                requestManager.initiateGooglePaymentRequest(getRequestModel(netPayableAmount));
                break;
        }

    }

    /**
     * Fills the payment request from the session user's details and the given amount.
     */
    private PaymentRequestModel getRequestModel(double netAmount) {
        PaymentRequestModel requestModel = new PaymentRequestModel();

        requestModel.setAmount(netAmount);
        requestModel.setBuyer_name(UserSessionManagerImpl.getFullName());
        requestModel.setEmail(UserSessionManagerImpl.getEmail());
        // The stored contact number must be all digits, or Long.parseLong throws
        // NumberFormatException.
        requestModel.setPhone(Long.parseLong(UserSessionManagerImpl.getContactNumber()));
        requestModel.setPurpose("Booking Payment");
        // The order id is unique per millisecond of creation, because it joins a fixed prefix with
        // the current time.
        requestModel.setOrderId("M-TU" + System.currentTimeMillis());
        return requestModel;
    }

    @Override
    public void onSuccessPricingDetail(RetrofitApiResponse<FareDetailsModel> details) {
        // Storing the fare in the booking model is what lets confirmBooking and initiatePayment
        // read its total later.
        bookingDetailModel.setFareDetailsModel(details.getData());
        viewListener.onSuccessPricingDetail(details.getData());

        loader.dismiss();
    }

    @Override
    public void onSuccessBookingConfirmed(RetrofitApiResponse<ConfirmedTripDetailModel> details) {
        viewListener.onSuccessBookingConfirm(details.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessBookingLaterConfirmed(RetrofitApiResponse<String> details) {
        viewListener.onSuccessBookingLater(details.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessUserBalance(RetrofitApiResponse<MCreditsModel> details) {
        viewListener.onSuccessUserBalance(details.getData());
    }

    @Override
    public void onSuccessInitiatePayment(RetrofitApiResponse<String> details) {
        // The view receives the last built request together with the data string returned by the
        // server.
        viewListener.paymentInitiatedSuccess(bookingPriceRequestModel, details.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessGpayInitiatePayment(RetrofitApiResponse<String> details, PaymentRequestModel requestModel) {
        // The amount and order id come from the request model the manager passed back, so they
        // match what was sent to the server.
        viewListener.callGooglePay(requestModel.getAmount() , "Payment to M-Credits", requestModel.getOrderId());
        loader.dismiss();
    }

    @Override
    public void onSuccessFailurePayment(RetrofitApiResponse<String> details) {
        // After the payment result is recorded, the stored request goes to the view so it can
        // place the booking.
        viewListener.onBookVehicle(bookingPriceRequestModel);
        loader.dismiss();
    }

    @Override
    public void onError(String msg) {
        // The error message is shown through the view, and the loader is dismissed so that a
        // failure never leaves it on screen.
        viewListener.onError(msg);
        loader.dismiss();
    }
}
