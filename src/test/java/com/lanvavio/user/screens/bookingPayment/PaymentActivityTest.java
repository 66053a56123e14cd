/*
 * Drives the card-payment path of a booking with Robolectric: a booking screen is taken to its
 * price step, confirming with the card queues a PaymentActivity intent, and each test builds that
 * activity from the intent and simulates the gateway's redirect. The stub server decides the
 * outcome: an order left unpaid, or marked paid with TestPayments before the payment screen is
 * built. The tests then check the dialog, toast and result code the payment screen sets, and hand
 * that result back to the booking screen to see whether it stays open. Confirmed trip ids are
 * collected so the @After hook can release their drivers.
 */
package com.lanvavio.user.screens.bookingPayment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.lanvavio.stub.server.TestPayments;
import com.lanvavio.user.databinding.ActivityPaymentBinding;
import com.lanvavio.user.screens.booking.view.BookingActivity;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.bookingPayment.view.PaymentActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.lanvavio.user.screens.booking.BookingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card payment for a booking: the gateway page in PaymentActivity, opened from the price screen. */
@RunWith(AppTestRunner.class)
public class PaymentActivityTest {

    /**
     * Ids of bookings this test confirmed; freeDrivers passes them to completeTrips after every
     * test, including failed ones, so later tests find drivers free.
     */
    private final List<String> trips = new ArrayList<>();

    @After
    public void freeDrivers() {
        completeTrips(trips);
    }

    /** Confirms with the card on the price screen; the payment screen it opens, loading the gateway page. */
    private static Intent payByCard(BookingActivity activity) {
        // The click starts the payment screen asynchronously, so the method polls with peek, which
        // leaves the intent queued, and then takes it with get, which removes it, so the next call
        // to payByCard sees only its own intent.
        pricing(activity).tvConfirm.performClick();
        AppTest.await("the payment screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("payment_booking", payment.getStringExtra("payment_type"));
        // The URL must end with the order id the stub server recorded last, which ties this intent
        // to the order that markPaymentPaid marks later.
        assertTrue(payment.getStringExtra("payment_url").endsWith("/payment-gateway/" + AppTest.server().lastPaymentOrderId()));
        return payment;
    }

    @Test
    public void cardPaymentBooksOnlyOnceThePaymentIsPaid() throws Exception {
        AppTest.signIn("7090900021");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        toPricing(activity, "Ape");

        // Nothing marks this first order paid, so the gateway redirect reports
        // payment_status=failed.
        Intent unpaid = payByCard(activity);
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, unpaid).setup().get();
        assertTrue(gatewayRedirect(screen).contains("/api/InstamojoPaymentResponse?payment_status=failed"));
        assertEquals("The payment failed. Please try again.", alertMessage());
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the finish that the button click posted to the main looper, before the
        // asserts check it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // Passing RESULT_CANCELED back leaves the price screen open, so the same activity can
        // start the second, paid attempt.
        shadowOf(activity).receiveResult(unpaid, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        Intent paid = payByCard(activity);
        // The order is marked paid before the payment screen is built, so its redirect already
        // carries payment_status=credit.
        TestPayments.markPaymentPaid(AppTest.server(), AppTest.server().lastPaymentOrderId());
        screen = Robolectric.buildActivity(PaymentActivity.class, paid).setup().get();
        assertTrue(gatewayRedirect(screen).contains("payment_status=credit"));
        assertEquals(View.VISIBLE, ((ActivityPaymentBinding) ReflectionHelpers.getField(screen, "binding")).llPaymentLoader.getVisibility());
        // Advancing the main looper clock by two seconds lets delayed work posted by the screen
        // run; the await after it polls until the booking has been placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PaymentActivity paying = screen;
        AppTest.await("the booking", paying::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent confirmed = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmedBookingActivity.class.getName(), confirmed.getComponent().getClassName());
        // The id is added to trips before its status is asserted, so the driver is freed even if
        // that assert fails.
        String trip = confirmed.getStringExtra("confirmed_booking_id");
        trips.add(trip);
        assertEquals("CONFIRMED", AppTest.server().tripStatus(trip));

        // RESULT_OK from the payment screen makes the price screen finish as well.
        shadowOf(activity).receiveResult(paid, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());

        // Paid by card, a later booking is scheduled and the price screen closes too.
        activity = open(laterFromHome("2031-05-06 09:30", "Chennai Central", "Egmore"));
        toPricing(activity, "Ape");
        paid = payByCard(activity);
        TestPayments.markPaymentPaid(AppTest.server(), AppTest.server().lastPaymentOrderId());
        PaymentActivity scheduling = Robolectric.buildActivity(PaymentActivity.class, paid).setup().get();
        gatewayRedirect(scheduling);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The scheduled booking ends in a dialog instead; dismissing it is what finishes the
        // payment screen, once the looper is idled.
        scheduledDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scheduling.isFinishing());
        // The payment screen's own result code is passed on, so the check holds whatever code a
        // scheduled booking sets.
        shadowOf(activity).receiveResult(paid, shadowOf(scheduling).getResultCode(), null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaymentTheBalanceDoesNotShowOrCannotCheckEndsInAMessage() throws Exception {
        AppTest.signIn("7090900022");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        toPricing(activity, "Ape");

        // The gateway reports the payment made, but the balance does not show it.
        PaymentActivity shortOf = Robolectric.buildActivity(PaymentActivity.class, payByCard(activity)).setup().get();
        // The web view is reached through the private binding field; calling its client's
        // onPageStarted with a credit URL imitates the gateway claiming success while the order is
        // still unpaid.
        WebView page = ((ActivityPaymentBinding) ReflectionHelpers.getField(shortOf, "binding")).wvPayment;
        shadowOf(page).getWebViewClient().onPageStarted(page, AppTest.server().apiUrl() + "InstamojoPaymentResponse?payment_status=credit", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polled, because the balance check behind the dialog finishes later than the looper
        // advance.
        AppTest.await("the failure dialog", () -> "The payment failed. Please try again.".equals(alertMessage()));

        // Paid, but the balance cannot be fetched.
        Intent paid = payByCard(activity);
        // This order really is paid, so only the unreachable balance call can stop the booking.
        TestPayments.markPaymentPaid(AppTest.server(), AppTest.server().lastPaymentOrderId());
        PaymentActivity unreachable = Robolectric.buildActivity(PaymentActivity.class, paid).setup().get();
        // The redirect and the wait both happen inside the block, while the balance endpoint
        // cannot be reached; the screen must close before the block ends.
        offline("getUserBalance", () -> {
            gatewayRedirect(unreachable);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppTest.await("the screen closed", unreachable::isFinishing);
        });
        // A closed screen with a toast and RESULT_CANCELED means the price screen stays open for
        // another try.
        assertEquals("Could not reach the server. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreachable).getResultCode());
    }
}
