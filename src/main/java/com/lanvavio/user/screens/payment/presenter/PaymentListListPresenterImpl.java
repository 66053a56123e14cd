/*
 * Sits between the payment screen and its request manager. Each call from the view becomes a
 * request, and results arrive as calls to the PaymentListResponseListener methods, which pass the
 * data to the view and then dismiss the loader. The request manager and the loader are both built
 * in the constructor from the same activity. Top-up amounts are rounded up and raised to a floor
 * before a request model is filled from the stored session details. For Google Pay,
 * onSuccessGPayInitiatePayment asks the view to open the app, googlePayPaymentResult later reports
 * the outcome, and onSuccessFailurePayment makes the view reload.
 */
package com.lanvavio.user.screens.payment.presenter;

import android.app.Activity;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.payment.manager.IPaymentListRequestManager;
import com.lanvavio.user.screens.payment.manager.PaymentListRequestManagerImpl;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.payment.model.PaymentListResponseModel;
import com.lanvavio.user.screens.payment.view.PaymentListViewListener;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.utils.UserLoader;

public class PaymentListListPresenterImpl implements IPaymentListPresenter, PaymentListResponseListener {

    private Activity activity;
    private IPaymentListRequestManager requestManager;
    private PaymentListViewListener viewListener;
    private UserLoader loader;

    public PaymentListListPresenterImpl(Activity activity, PaymentListViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // Passing this makes the presenter the manager's response listener, so the callback
        // methods below are where results come in.
        requestManager = new PaymentListRequestManagerImpl(activity, this);
        loader = new UserLoader(activity);
    }

    @Override
    public void getPaymentList(String limit, String offset) {
        // No loader is shown for page loads, though the response and error callbacks still dismiss
        // it.
        requestManager.getPaymentListRequest(limit, offset);
    }

    @Override
    public void getUserBalance() {
        requestManager.getUserCredits();
        loader.show();
    }

    @Override
    public void initiatePayment(String amount, int paymentMethodId, String orderId) {
        // Rounds up to a whole amount with a floor of 10: "7.2" becomes 8 and then 10, while
        // "12.3" becomes 13. A non-numeric amount makes parseDouble throw NumberFormatException.
        double rounded_amount = Math.ceil(Double.parseDouble(amount));
        if (rounded_amount < 10)
            rounded_amount = 10;
        // paymentMethodId is the checked radio button id; any other id sends nothing and shows no
        // loader.
        if (paymentMethodId == R.id.rb_card) {
            requestManager.initiatePaymentRequest(createPaymentPreRequestModel(rounded_amount, orderId));
            loader.show();
        } else if (paymentMethodId == R.id.rb_google_pay) {
            requestManager.initiateGpayPaymentRequest(createPaymentPreRequestModel(rounded_amount, orderId));
            loader.show();
        }
    }

    @Override
    public void googlePayPaymentResult(GpayPayment gpayPayment) {
        requestManager.googlePaySuccessFailure(gpayPayment);
        loader.show();
    }

    /**
     * Fills the request from the logged-in user's stored name, email and contact number;
     * Long.parseLong throws NumberFormatException if the stored number is not a plain integer
     * string.
     */
    private PaymentRequestModel createPaymentPreRequestModel(double amount, String orderId) {
        PaymentRequestModel paymentPreRequestModel = new PaymentRequestModel();
        paymentPreRequestModel.setAmount(amount);
        paymentPreRequestModel.setBuyer_name(UserSessionManagerImpl.getFullName());
        paymentPreRequestModel.setEmail(UserSessionManagerImpl.getEmail());
        paymentPreRequestModel.setPhone(Long.parseLong(UserSessionManagerImpl.getContactNumber()));
        paymentPreRequestModel.setPurpose("Payment to M-Credits");
        paymentPreRequestModel.setOrderId(orderId);
        return paymentPreRequestModel;
    }

    @Override
    public void onSuccessPaymentListResponse(RetrofitApiResponse<PaymentListResponseModel> response) {
        viewListener.onSuccessPaymentList(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessUserBalance(RetrofitApiResponse<MCreditsModel> response) {
        viewListener.onSuccessUserBalance(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessInitiatePayment(RetrofitApiResponse<String> response) {
        viewListener.paymentInitiatedSuccess(response.getData());
        loader.dismiss();
    }

    @Override
    public void onSuccessGPayInitiatePayment(RetrofitApiResponse<String> response, PaymentRequestModel paymentModel) {
        // The response body is not used; the amount comes from the request model passed in, so
        // Google Pay is asked for the already rounded amount with the same purpose text.
        viewListener.callGooglePay(paymentModel.getAmount(), "Payment to M-Credits", paymentModel);
        loader.dismiss();
    }

    @Override
    public void onSuccessFailurePayment(RetrofitApiResponse<String> response) {
        // Follows a reported Google Pay result, whether credit or failed; the view reloads its
        // history and balance.
        viewListener.refreshList();
        loader.dismiss();
    }

    @Override
    public void onError(String message) {
        viewListener.onError(message);
        loader.dismiss();
    }
}
