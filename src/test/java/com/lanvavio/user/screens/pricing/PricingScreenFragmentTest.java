/*
 * Robolectric tests that drive a booking up to the pricing screen, then check the fare breakup,
 * coupons, and booking by cash, credits, a scheduled time or Google Pay against the stub server. A
 * fare change is detected by object identity: repriced waits until the shown fragment's model
 * returns a different FareDetailsModel instance, then rebinds. For Google Pay, confirmAndAwaitUpi
 * consumes the started upi: intent, and the test answers with receiveResult, usually with an
 * intent from upiSuccess that echoes the intent's tr reference. Each confirmed trip id is recorded
 * in trips and handed to completeTrips after the test.
 */
package com.lanvavio.user.screens.pricing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanvavio.stub.server.TestPayments;
import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.databinding.FragmentApplyCouponsBinding;
import com.lanvavio.user.databinding.FragmentPricingScreenBinding;
import com.lanvavio.user.databinding.LayoutCouponItemBinding;
import com.lanvavio.user.databinding.LayoutTruckTypeBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.view.BookingActivity;
import com.lanvavio.user.screens.booking.view.BookingViewFragment;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.coupons.view.ApplyCouponsFragment;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.view.PricingScreenFragment;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.lanvavio.user.screens.booking.BookingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The price screen reached from the booking screen: fare, balance, coupons, and booking by cash, credits, later or Google Pay. */
@RunWith(AppTestRunner.class)
public class PricingScreenFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> trips = new ArrayList<>();

    @After
    public void freeDrivers() {
        completeTrips(trips);
    }

    /**
     * Uses Double's string form, so rs(45.0) gives "Rs. 45.0" and rs(120.5) gives "Rs. 120.5"; the
     * price labels are expected to print amounts the same way.
     */
    private static String rs(double amount) {
        return "Rs. " + amount;
    }

    /**
     * Reads the model afresh on each call, so it always returns whatever fare the fragment holds
     * now rather than a cached one.
     */
    private static FareDetailsModel fare(BookingActivity activity) {
        return model(shown(activity, PricingScreenFragment.class)).getFareDetailsModel();
    }

    /** Waits for the new fare from the server after a change on the price screen. */
    private static FragmentPricingScreenBinding repriced(BookingActivity activity, FareDetailsModel before) {
        // The != compares references, so a new response counts as a new fare even when its numbers
        // equal the old ones; settle then lets the views rebind before the binding is fetched.
        AppTest.await("a new fare", () -> fare(activity) != before);
        settle();
        return pricing(activity);
    }

    /** The trip ConfirmedBookingActivity is opened with, checked against the server. */
    private String confirmedTrip(BookingActivity activity) {
        // The booking activity finishes once the booking is confirmed; getNextStartedActivity then
        // consumes the ConfirmedBookingActivity intent so later checks see only newer starts.
        AppTest.await("the confirmed booking", activity::isFinishing);
        Intent confirmed = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmedBookingActivity.class.getName(), confirmed.getComponent().getClassName());
        String id = confirmed.getStringExtra("confirmed_booking_id");
        assertEquals("CONFIRMED", AppTest.server().tripStatus(id));
        trips.add(id);
        return id;
    }

    private static double balance() throws Exception {
        // Called synchronously on the test thread; if the response has no body, body() returns
        // null and the chained calls throw, failing the test.
        return RetrofitClient.getRetrofitApiService().getUserBalance().execute().body().getData().getAmount();
    }

    @Test
    public void showsBalanceAndFareBreakupAndPricesAgainOnAnotherPaymentMethod() throws Exception {
        AppTest.signIn("7090900011");
        topUp(20);
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        // Stays 0 when no route row is named Ape, which then fails the base-fare check below.
        int apeEstimate = 0;
        for (LayoutTruckTypeBinding row : awaitRoutePrices(activity)) {
            if (row.tvTruckName.getText().toString().equals("Ape")) apeEstimate = row.getTruckType().getEstFareMin();
        }
        FragmentPricingScreenBinding view = toPricing(activity, "Ape");
        FareDetailsModel fare = fare(activity);

        assertEquals("Rs. 20.00", view.tvMyCredits.getText().toString());
        // The base fare, rounded to a whole rupee, must equal the Ape row's minimum estimate; for
        // example, a base fare of 45.4 rounds to 45.
        assertEquals(apeEstimate, Math.round(fare.getBaseFare()));
        assertEquals(fare.getBaseFare() + fare.getConvenienceFee(), fare.getTotal(), 0.001);
        assertEquals(rs(fare.getBaseFare()), view.tvBasicFare.getText().toString());
        assertEquals(rs(fare.getConvenienceFee()), view.tvGsttax.getText().toString());
        assertEquals(rs(fare.getTotal()), view.tvTotal.getText().toString());
        // With 20 in credits, only the rest is charged, rounded up: a total of 65.3 gives
        // ceil(45.3) = 46.0, so the label reads "Confirm booking ( Pay Rs. 46.0 ) ", with ".0"
        // because Math.ceil returns a double.
        assertEquals("Confirm booking ( Pay Rs. " + Math.ceil(fare.getTotal() - 20) + " ) ", view.tvConfirm.getText().toString());

        // Choosing cash asks the server for a new fare; after that the booking is not prepaid, and
        // the amount shown is the full total rounded up, with no credits taken off.
        view.rbCash.performClick();
        view = repriced(activity, fare);
        assertFalse(model(shown(activity, PricingScreenFragment.class)).isPrePaid());
        assertEquals("Confirm booking ( Pay Rs. " + Math.ceil(fare(activity).getTotal()) + " ) ", view.tvConfirm.getText().toString());
    }

    @Test
    public void appliesAValidCouponRejectsAWrongOneAndRemovesIt() throws Exception {
        AppTest.signIn("7090900012");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        FragmentPricingScreenBinding view = toPricing(activity, "Ape");
        FareDetailsModel full = fare(activity);
        assertEquals(View.GONE, view.rlCouponDisc.getVisibility());

        view.rlCoupon.performClick();
        // The coupon screen's binding is a private field, so it is read by reflection.
        FragmentApplyCouponsBinding coupons = ReflectionHelpers.getField(shown(activity, ApplyCouponsFragment.class), "binding");
        // Exactly two coupons are expected in the list, with FIRST50 first.
        AppTest.await("the coupons", () -> coupons.rvCouponsList.getAdapter().getItemCount() == 2);
        assertEquals("Available coupons", coupons.tvText.getText().toString());
        assertEquals("FIRST50", ((LayoutCouponItemBinding) rows(coupons.rvCouponsList).get(0)).getCouponDetail().getCoupon_code());

        // An unknown code must be refused by the server's answer, shown as a toast, and the coupon
        // screen stays open for another try.
        coupons.etCouponCode.setText("NOSUCH");
        coupons.tvApply.performClick();
        AppTest.await("the server's answer", () -> "This coupon is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        coupons.etCouponCode.setText("SAVE10");
        coupons.tvApply.performClick();
        // After a valid code, the pricing fragment must be the one shown again before the new fare
        // is awaited.
        shown(activity, PricingScreenFragment.class);
        view = repriced(activity, full);
        FareDetailsModel discounted = fare(activity);
        // The discount is 10% of the base fare, rounded to paise: a base fare of 45.67 gives
        // round(456.7) = 457, then 457 / 100.0 = 4.57.
        assertEquals(Math.round(full.getBaseFare() * 10) / 100.0, discounted.getDiscount(), 0.001);
        assertEquals(full.getTotal() - discounted.getDiscount(), discounted.getTotal(), 0.001);
        assertEquals(View.VISIBLE, view.rlCouponDisc.getVisibility());
        assertEquals("SAVE10 - applied", ReflectionHelpers.<TextView>getField(view, "tvAppliedCoupon").getText().toString());
        assertEquals(rs(discounted.getTotal()), view.tvTotal.getText().toString());

        // Tapping the coupon row while a coupon is applied removes it, and the server prices the
        // trip again without the discount.
        view.rlCoupon.performClick();
        view = repriced(activity, discounted);
        assertNull(model(shown(activity, PricingScreenFragment.class)).getCouponDetailsBean());
        assertEquals(View.GONE, view.rlCouponDisc.getVisibility());
        assertEquals(rs(full.getTotal()), view.tvTotal.getText().toString());
    }

    @Test
    public void booksWithCashAndRemembersTheGoodsAndPlacesForTheNextBooking() throws Exception {
        AppTest.signIn("7090900013");
        // Three places are passed, so the trip has Egmore and Adyar after the pickup; both must
        // later appear among the recent places.
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore", "Adyar"));
        FragmentPricingScreenBinding view = toPricing(activity, "Tata Ace");
        FareDetailsModel card = fare(activity);
        view.rbCash.performClick();
        view = repriced(activity, card);
        view.tvConfirm.performClick();
        confirmedTrip(activity);

        // A second booking by the same user must start with the previous trip's goods type already
        // filled in.
        BookingActivity next = open(fromHome("Anna Nagar", "Koyambedu"));
        assertEquals("Electronics", bookingView(next).inBottom.tvGoodType.getText().toString());
        // Opens the drop search directly, with the new booking's pickup, so its list can be read
        // without going through the booking screen.
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class,
                new Intent(app, SearchLocationActivity.class).putExtra("search_screen_type", "search_screen_drop")
                        .putExtra("pickup_location", model(shown(next, BookingViewFragment.class)).getPickLocation()))
                .setup().get();
        List<String> recents = new ArrayList<>();
        for (PlaceModel place : ReflectionHelpers.<List<PlaceModel>>getField(search, "filterSearchList")) {
            // Only the text before the first comma is kept, so a description such as "Egmore,
            // Chennai" becomes "Egmore".
            if (place.isRecent()) recents.add(place.getDescription().split(",")[0]);
        }
        // The list is the failure message, so a failed run shows which recent places were found.
        assertTrue(recents.toString(), recents.contains("Egmore") && recents.contains("Adyar"));
    }

    @Test
    public void booksWithCreditsThatCoverTheFare() throws Exception {
        AppTest.signIn("7090900014");
        topUp(1000);
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        FragmentPricingScreenBinding view = toPricing(activity, "Ape");
        double total = fare(activity).getTotal();
        assertEquals(View.VISIBLE, view.rbMCredits.getVisibility());
        // Tapping the credits row must also check its radio button. No new fare is awaited here;
        // the binding is fetched again to read the updated label.
        view.rlCredits.performClick();
        assertTrue(view.rbMCredits.isChecked());
        view = pricing(activity);
        // When credits cover the whole fare, the label carries no amount to pay.
        assertEquals("Confirm booking", view.tvConfirm.getText().toString());

        view.tvConfirm.performClick();
        confirmedTrip(activity);
        // Credits are taken off at the exact total, with no rounding: 1000 - 65.3 leaves 934.7.
        assertEquals(1000 - total, balance(), 0.001);
    }

    @Test
    public void booksLaterByCashOrGooglePayAndShowsTheScheduledDialog() throws Exception {
        AppTest.signIn("7090900015");
        // Installed once, before the loop, so the Google Pay pass finds an app that accepts the
        // upi: intent.
        installUpiApp();
        for (boolean googlePay : new boolean[]{false, true}) {
            // Each pass books a new trip for the same scheduled time, first with cash and then
            // with Google Pay.
            BookingActivity activity = open(laterFromHome("2031-05-06 09:30", "Chennai Central", "Egmore"));
            FragmentPricingScreenBinding view = toPricing(activity, "Ape");
            FareDetailsModel card = fare(activity);
            (googlePay ? view.rbGooglePay : view.rbCash).performClick();
            view = repriced(activity, card);
            if (googlePay) {
                // Once the payment is paid, the booking is scheduled, not made for now.
                Intent upi = confirmAndAwaitUpi(activity, view);
                // The server must see the payment as paid before the app gets the success result;
                // the next test shows that a success the server has not seen books nothing.
                TestPayments.markPaymentPaid(AppTest.server(), upi.getData().getQueryParameter("tr"));
                shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, upiSuccess(upi));
            } else {
                assertEquals("Confirm Your Booking", activity.getSupportActionBar().getTitle().toString());
                view.tvConfirm.performClick();
            }

            Dialog scheduled = scheduledDialog();
            assertTrue(((TextView) scheduled.findViewById(R.id.tv_message)).getText().toString()
                    .startsWith("Your ride is scheduled for 2031-05-06 09:30. "));
            // The booking activity stays open while the scheduled dialog is shown, and finishes
            // only after the dialog is dismissed and the queued main-looper work has run.
            assertFalse(activity.isFinishing());
            scheduled.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void googlePayBooksOnlyOnceThePaymentIsPaid() throws Exception {
        AppTest.signIn("7090900016");
        // With checkActivities on, Robolectric throws when no activity resolves a started intent,
        // so the first confirm finds no UPI app and shows the not-found toast.
        shadowOf(app).checkActivities(true);
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        FragmentPricingScreenBinding view = toPricing(activity, "Ape");
        FareDetailsModel card = fare(activity);
        view.rbGooglePay.performClick();
        view = repriced(activity, card);
        double total = fare(activity).getTotal();

        view.tvConfirm.performClick();
        AppTest.await("the not-found message", () -> "Google Pay app not found on your device!".equals(ShadowToast.getTextOfLatestToast()));

        installUpiApp();

        Intent upi = confirmAndAwaitUpi(activity, view);
        assertEquals("com.google.android.apps.nbu.paisa.user", upi.getPackage());
        // The UPI amount is the total rounded up, in Double string form: ceil(65.3) gives "66.0".
        assertEquals(String.valueOf(Math.ceil(total)), upi.getData().getQueryParameter("am"));
        // A FAILURE status, even with the right txnRef, must bring up the failure dialog and book
        // nothing.
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("Status", "FAILURE")
                .putExtra("txnRef", upi.getData().getQueryParameter("tr")));
        AppTest.await("the failure dialog", () -> "The payment failed. Please try again.".equals(alertMessage()));

        // A success the server has not seen paid books nothing.
        upi = confirmAndAwaitUpi(activity, pricing(activity));
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, upiSuccess(upi));
        AppTest.await("the refusal", () -> "Your M-Credits do not cover the fare.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        upi = confirmAndAwaitUpi(activity, pricing(activity));
        TestPayments.markPaymentPaid(AppTest.server(), upi.getData().getQueryParameter("tr"));
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, upiSuccess(upi));
        confirmedTrip(activity);
        // The rounding-up overpayment is left as credit: paying 66.0 for a total of 65.3 leaves a
        // balance of 0.7.
        assertEquals(Math.ceil(total) - total, balance(), 0.001);
    }

    private Intent confirmAndAwaitUpi(BookingActivity activity, FragmentPricingScreenBinding view) {
        view.tvConfirm.performClick();
        // peek only checks for a started activity, and get then consumes it, so each later call
        // waits for a newly started UPI intent.
        AppTest.await("the UPI app", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent upi = shadowOf(activity).getNextStartedActivity();
        assertEquals("upi", upi.getData().getScheme());
        return upi;
    }

    private static Intent upiSuccess(Intent upi) {
        // txnRef and ApprovalRefNo are built from the request's tr, and System.nanoTime gives each
        // result its own txnId.
        return new Intent().putExtra("Status", "SUCCESS").putExtra("txnRef", upi.getData().getQueryParameter("tr"))
                .putExtra("ApprovalRefNo", "AR" + upi.getData().getQueryParameter("tr")).putExtra("txnId", "UPI" + System.nanoTime());
    }
}
