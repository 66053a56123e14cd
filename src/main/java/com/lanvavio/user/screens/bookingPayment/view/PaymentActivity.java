/*
 * Shows the payment web page for a booking or a credit top-up and acts on its outcome. The page
 * address comes straight from the intent or, when absent, from the presenter after it starts a
 * payment against the stored credit balance. When the page redirects to the payment-response
 * address with a credit status, the web view is hidden, and two seconds later the user's balance
 * is fetched. That balance decides whether the screen finishes as a top-up, confirms the booking
 * or reports failure. Back navigation asks for confirmation before closing.
 */
package com.lanvavio.user.screens.bookingPayment.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityPaymentBinding;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.bookingPayment.presenter.IPaymentPresenter;
import com.lanvavio.user.screens.bookingPayment.presenter.PaymentPresenterImpl;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

public class PaymentActivity extends LanvaVioUserBaseActivity implements PaymentViewListener {

    /**
     * When the intent supplies this, loadData opens it directly and no payment is initiated.
     */
    private String paymentUrl;

    private BookingPriceRequestModel bookingPriceRequestModel;

    private IPaymentPresenter presenter;

    private ActivityPaymentBinding binding;

    /**
     * Read in onSuccessUserBalance, where "payment_credits" selects the top-up path and any other
     * value the booking path. equalsIgnoreCase is called on it, so it must be present by the time
     * a balance arrives.
     */
    private String paymentType;

    @Override
    protected void firstLoad() {
        if (getIntent().getParcelableExtra("booking_details") != null) {
            bookingPriceRequestModel = getIntent().getParcelableExtra("booking_details");
        }

        if (getIntent().getStringExtra("payment_url") != null) {
            paymentUrl = getIntent().getStringExtra("payment_url");
        }
        paymentType = getIntent().getStringExtra("payment_type");
        // The booking passed here may still be null; only the booking path later reads it.
        presenter = new PaymentPresenterImpl(PaymentActivity.this, this, bookingPriceRequestModel);
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        setSupportActionBar(binding.tbPayment);
        getSupportActionBar().setTitle(R.string.payment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // Starts with the web view visible and the post-payment loader hidden; PaymentWebClient
        // swaps them once a credited redirect is seen.
        binding.llPaymentLoader.setVisibility(View.GONE);
        binding.wvPayment.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // With neither a URL nor a booking, nothing is loaded and the screen stays blank.
        if (paymentUrl != null) {
            setPaymentWebPage(paymentUrl);
        } else {
            if (bookingPriceRequestModel != null) {
                // The stored credit balance is passed as a string; the presenter parses it and
                // subtracts it from the fare total.
                presenter.initiatePayment(UserSessionManagerImpl.getInstance(PaymentActivity.this).readPreference(AppPreferencesKey.USER_M_CREDITS));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Every menu item is reported as handled, not only Home.
        return true;
    }

    private void setPaymentWebPage(String url) {
        binding.wvPayment.setWebChromeClient(new PaymentChromeClient());
        binding.wvPayment.setWebViewClient(new PaymentWebClient());
        // JavaScript is enabled before loadUrl, so it applies from the first page loaded.
        binding.wvPayment.getSettings().setJavaScriptEnabled(true);
        binding.wvPayment.loadUrl(url);
        binding.wvPayment.requestFocus();
    }

    private void showCancelPaymentAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
        // The dialog is not cancelable, so it closes only through Yes, which finishes without
        // setting a result, or No.
        builder.setCancelable(false);
        builder.setTitle(R.string.app_title);
        builder.setMessage(R.string.paymentCancel);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void showFailPaymentAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
        builder.setCancelable(false);
        builder.setTitle(R.string.app_title);
        builder.setMessage(R.string.paymentfailed);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // RESULT_CANCELED tells the calling screen the payment did not go through.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void paymentInitiatedSuccess(String redirectUrl) {
        setPaymentWebPage(redirectUrl);
    }

    @Override
    public void onSuccessBookingConfirm(ConfirmedTripDetailModel confirmedTripDetailModel) {
        // The trip status and id are saved to the session before the confirmed-booking screen
        // opens with the same id.
        UserSessionManagerImpl.setTripStatus(confirmedTripDetailModel.getStatus());
        UserSessionManagerImpl.setBookingId(confirmedTripDetailModel.get_id());
        // RESULT_OK is set before finish, so the caller learns of the booking even though a new
        // screen takes over.
        setResult(RESULT_OK);
        Intent intent = new Intent(PaymentActivity.this, ConfirmedBookingActivity.class);
        intent.putExtra("confirmed_booking_id", confirmedTripDetailModel.get_id());
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessBookingLater(String message) {
        setResult(RESULT_OK);
        // The screen finishes only once the scheduled-booking dialog is dismissed; the date it
        // shows comes from the original request.
        UserAppUtility.showBookingScheduledDialog(PaymentActivity.this, bookingPriceRequestModel.getBookingDate())
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onSuccessUserBalance(MCreditsModel mCreditsModel) {
        if (paymentType.equalsIgnoreCase("payment_credits")) {
            // Top-up check: the fetched balance must be at least the stored credit value rounded
            // up, e.g. a stored 49.2 requires 50 or more.
            if (mCreditsModel.getAmount() >= Math.ceil(Double.parseDouble(
                    UserSessionManagerImpl.getInstance(PaymentActivity.this).readPreference(AppPreferencesKey.USER_M_CREDITS)))) {
                UserCustomToast.showToast(PaymentActivity.this, getString(R.string.creditsadded));
                setResult(RESULT_OK);
                finish();
            } else {
                showFailPaymentAlert();
            }
        } else {
            // Booking check: the fetched balance must cover the full fare total, e.g. a fare of
            // 250 needs a balance of at least 250 before confirmBooking runs.
            if (mCreditsModel.getAmount() >= bookingPriceRequestModel.getFareDetailsModel().getTotal()) {
                presenter.confirmBooking();
            } else {
                showFailPaymentAlert();
            }
        }
    }

    @Override
    public void onError(String error) {
        // The loader may have replaced the page, so the screen closes on the message.
        UserCustomToast.showToast(PaymentActivity.this, error);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it defers to the cancel alert.
        showCancelPaymentAlert();
    }

    class PaymentWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The payment gateway redirects here once the payment has been processed
            if (url.contains("/api/InstamojoPaymentResponse")) {
                Uri uri = Uri.parse(url);
                // Only a payment_status of credit, compared ignoring case, counts as success; a
                // missing parameter yields null and falls to the failure alert.
                String payStatus = uri.getQueryParameter("payment_status");
                if ("credit".equalsIgnoreCase(payStatus)) {
                    binding.llPaymentLoader.setVisibility(View.VISIBLE);
                    binding.wvPayment.setVisibility(View.GONE);
                    // The balance request is not sent at once; it is posted two seconds later on
                    // the current thread's looper.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.getUserBalance();
                        }
                    }, 2000);
                } else {
                    showFailPaymentAlert();
                }
            }
        }

    }

    class PaymentChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides once progress passes 99 and shows for any lower value, e.g. 99 keeps
            // it visible and 100 hides it.
            binding.pbWebView.setVisibility(newProgress > 99 ? View.GONE : View.VISIBLE);
            binding.pbWebView.setProgress(newProgress);
        }

    }
}
