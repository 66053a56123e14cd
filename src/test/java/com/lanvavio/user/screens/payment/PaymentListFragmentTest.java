/*
 * Opens the payments page from home's side menu and checks the balance, the paged transaction
 * history and the add-credits dialog, each test using its own signed-in number. History and
 * balance come from top-ups made on the test server before home is built. Credits are added
 * through addCredits, which also checks the dialog's amount validation, and then either through
 * the payment screen started for a card or through a UPI intent answered by upiAnswer. A payment
 * counts only after TestPayments marks the server's order paid. So each method is tried once
 * unpaid, expecting the failure message, and once paid, expecting the new balance.
 */
package com.lanvavio.user.screens.payment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvavio.stub.server.TestPayments;
import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FragmentPaymentListBinding;
import com.lanvavio.user.databinding.LayoutAddCreditsDialogBinding;
import com.lanvavio.user.databinding.LayoutPaymentItemBinding;
import com.lanvavio.user.screens.addCredits.AddCreditsDialogFragment;
import com.lanvavio.user.screens.bookingPayment.view.PaymentActivity;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.payment.view.PaymentListFragment;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.lanvavio.user.screens.booking.BookingSteps.alertMessage;
import static com.lanvavio.user.screens.booking.BookingSteps.gatewayRedirect;
import static com.lanvavio.user.screens.booking.BookingSteps.installUpiApp;
import static com.lanvavio.user.screens.booking.BookingSteps.offline;
import static com.lanvavio.user.screens.booking.BookingSteps.topUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payments screen from the side menu: balance, history with paging, adding credits by card or Google Pay. */
@RunWith(AppTestRunner.class)
public class PaymentListFragmentTest {

    /** Home, with the location permission given, then Payment in the side menu. */
    private static HomeActivity payments() {
        // The location permissions are granted before home is built, so home starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_payment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static FragmentPaymentListBinding view(HomeActivity home) {
        // Reads the private binding of whatever fragment is in the home container, so it must be
        // called while the payments page is shown.
        return ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container), "binding");
    }

    /** Lays the list out on a phone-sized screen and returns the binding of a shown row. */
    private static LayoutPaymentItemBinding shownRow(RecyclerView list, int position) {
        // Without a measure and a layout the RecyclerView has no view holders, and the position
        // asked for must fall inside the laid-out 1200 pixels, or the holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        return android.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps Add credits, enters the amount by the presets (100 + 200) and the method, taps Add. */
    private static void addCredits(HomeActivity home, int method) {
        view(home).tvAddCredits.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddCreditsDialogFragment dialog = (AddCreditsDialogFragment) home.getSupportFragmentManager().findFragmentByTag("Add Credits");
        LayoutAddCreditsDialogBinding form = ReflectionHelpers.getField(dialog, "binding");
        // Tapping Add with no amount shows the error. The error is cleared before the second tap,
        // so the repeated assertion proves that 0 is refused on its own.
        form.tvAdd.performClick();
        assertEquals("Please enter a valid amount", String.valueOf(form.etAmount.getError()));
        form.etAmount.setText("0");
        form.etAmount.setError(null);
        form.tvAdd.performClick();
        assertEquals("Please enter a valid amount", String.valueOf(form.etAmount.getError()));
        form.etAmount.setText("");
        // Starting from an empty field, the first preset gives 100 and the second adds 200, for
        // 300.
        form.tvOne.performClick();
        form.tvTwo.performClick();
        assertEquals("300", form.etAmount.getText().toString());
        form.rgMode.check(method);
        form.tvAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog counts as closed once it is being removed or is no longer added.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void showsTheBalanceAndPagesTheHistory() throws Exception {
        AppTest.signIn("7090900031");
        // Eleven top-ups of 10 to 20 give a balance of 10+11+...+20 = 165, with the newest, 20,
        // shown first and the oldest, 10, last.
        for (int i = 0; i < 11; i++) topUp(10 + i);
        HomeActivity home = payments();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof PaymentListFragment);
        FragmentPaymentListBinding view = view(home);
        // The first page counts as loaded at an item count of 11. The second page is judged not by
        // the count but by the view type at position 10 matching that of position 9.
        AppTest.await("the first page", () -> view.rvPaymentList.getAdapter().getItemCount() == 11);
        assertEquals("Rs. 165.00", view.tvMCredits.getText().toString());
        assertEquals("Recent transactions", view.tvPaymentText.getText().toString());
        LayoutPaymentItemBinding newest = shownRow(view.rvPaymentList, 0);
        assertEquals("Added to M-Credits via : Instamojo", newest.tvTitle.getText().toString());
        assertEquals("Rs. 20.0", newest.tvPrice.getText().toString());

        view.rvPaymentList.scrollBy(0, 5000);
        AppTest.await("the second page", () -> view.rvPaymentList.getAdapter().getItemViewType(10) == view.rvPaymentList.getAdapter().getItemViewType(9));
        // A further scroll past the end must leave the count at 11, and position 10 then holds the
        // oldest top-up, of 10.
        view.rvPaymentList.scrollBy(0, 5000);
        assertEquals(11, view.rvPaymentList.getAdapter().getItemCount());
        assertEquals("Rs. 10.0", shownRow(view.rvPaymentList, 10).tvPrice.getText().toString());
    }

    @Test
    public void aFailedPageIsToldAndLoadedOnTheNextScroll() throws Exception {
        AppTest.signIn("7090900035");
        for (int i = 0; i < 11; i++) topUp(10 + i);
        HomeActivity home = payments();
        FragmentPaymentListBinding view = view(home);
        AppTest.await("the first page", () -> view.rvPaymentList.getAdapter().getItemCount() == 11);
        // A screen that shows only the first rows, so that the last is reached by scrolling.
        view.rvPaymentList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.rvPaymentList.layout(0, 0, 1080, 300);
        // offline runs the scroll while the getPaymentList call fails, so the page request ends in
        // the connection-error toast.
        offline("getPaymentList", () -> {
            view.rvPaymentList.scrollBy(0, 5000);
            AppTest.await("the error", () -> "Could not reach the server. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Scrolls back a little and down again, so the end is reached again, this time with the
        // server reachable.
        view.rvPaymentList.scrollBy(0, -100);
        view.rvPaymentList.scrollBy(0, 5000);
        AppTest.await("the second page", () -> view.rvPaymentList.getAdapter().getItemViewType(10) == view.rvPaymentList.getAdapter().getItemViewType(9));
    }

    @Test
    public void addsCreditsByCardOnlyOnceThePaymentIsPaid() throws Exception {
        AppTest.signIn("7090900032");
        HomeActivity home = payments();
        // A new account shows Rs. 0.00, and it is awaited so the later Rs. 300.00 is known to come
        // from these credits.
        AppTest.await("the balance", () -> view(home).tvMCredits.getText().toString().equals("Rs. 0.00"));

        addCredits(home, R.id.rb_card);
        AppTest.await("the payment screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        // The started intent is kept so its result can be delivered back to home against the same
        // request.
        Intent unpaid = shadowOf(home).getNextStartedActivity();
        assertEquals("payment_credits", unpaid.getStringExtra("payment_type"));
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, unpaid).setup().get();
        // The order is not marked paid, so the gateway redirect ends in the failure alert, and the
        // alert's positive button leaves the payment screen with RESULT_CANCELED.
        gatewayRedirect(screen);
        assertEquals("The payment failed. Please try again.", alertMessage());
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadowOf(home).receiveResult(unpaid, Activity.RESULT_CANCELED, null);

        addCredits(home, R.id.rb_card);
        AppTest.await("the payment screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent paid = shadowOf(home).getNextStartedActivity();
        // The newest order is marked paid before the payment screen is built and redirected, so
        // this attempt succeeds.
        TestPayments.markPaymentPaid(AppTest.server(), AppTest.server().lastPaymentOrderId());
        screen = Robolectric.buildActivity(PaymentActivity.class, paid).setup().get();
        gatewayRedirect(screen);
        // Advances the main looper's clock by two seconds so that delayed work posted by the
        // screen can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PaymentActivity paying = screen;
        AppTest.await("the credits", paying::isFinishing);
        assertEquals("Credits added", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(home).receiveResult(paid, Activity.RESULT_OK, null);
        // The wait for the balance of 300 starts only after RESULT_OK has reached home.
        AppTest.await("the new balance", () -> view(home).tvMCredits.getText().toString().equals("Rs. 300.00"));
    }

    @Test
    public void addsCreditsByGooglePayOnlyOnceThePaymentIsPaid() throws Exception {
        AppTest.signIn("7090900033");
        installUpiApp();
        HomeActivity home = payments();

        addCredits(home, R.id.rb_google_pay);
        AppTest.await("the UPI app", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent upi = shadowOf(home).getNextStartedActivity();
        // The UPI intent carries the amount as 300.0 in am and the note in tn, and its tr value is
        // the order id that upiAnswer and TestPayments use.
        assertEquals("300.0", upi.getData().getQueryParameter("am"));
        assertEquals("Payment to M-Credits", upi.getData().getQueryParameter("tn"));
        shadowOf(home).receiveResult(upi, Activity.RESULT_OK, upiAnswer(upi, "FAILURE"));
        AppTest.await("the failure dialog", () -> "The payment failed. Please try again.".equals(alertMessage()));

        addCredits(home, R.id.rb_google_pay);
        AppTest.await("the UPI app", () -> shadowOf(home).peekNextStartedActivity() != null);
        upi = shadowOf(home).getNextStartedActivity();
        // The order named by tr is marked paid before the answer arrives, so the SUCCESS answer is
        // accepted.
        TestPayments.markPaymentPaid(AppTest.server(), upi.getData().getQueryParameter("tr"));
        shadowOf(home).receiveResult(upi, Activity.RESULT_OK, upiAnswer(upi, "SUCCESS"));
        // Exactly one history row is expected, because the failed first attempt adds none.
        AppTest.await("the new balance and history", () -> view(home).tvMCredits.getText().toString().equals("Rs. 300.00")
                && view(home).rvPaymentList.getAdapter().getItemCount() == 1);
        assertEquals("Added to M-Credits via : Google Pay", shownRow(view(home).rvPaymentList, 0).tvTitle.getText().toString());
    }

    @Test
    public void aGooglePayAnswerWithoutStatusIsAFailure() throws Exception {
        AppTest.signIn("7090900036");
        installUpiApp();
        HomeActivity home = payments();
        addCredits(home, R.id.rb_google_pay);
        AppTest.await("the UPI app", () -> shadowOf(home).peekNextStartedActivity() != null);
        // An empty result intent under RESULT_OK has no Status extra, and it must still end in the
        // failure dialog.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        AppTest.await("the failure dialog", () -> "The payment failed. Please try again.".equals(alertMessage()));
    }

    @Test
    public void refusesABlankAmountAndAddsPresetsToADecimalOne() throws Exception {
        AppTest.signIn("7090900034");
        HomeActivity home = payments();
        view(home).tvAddCredits.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LayoutAddCreditsDialogBinding form = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentByTag("Add Credits"), "binding");
        // Blank spaces and a lone dot are both refused; the error is cleared before each tap, so
        // every pass checks a fresh error.
        for (String blank : new String[]{"  ", "."}) {
            form.etAmount.setText(blank);
            form.etAmount.setError(null);
            form.tvAdd.performClick();
            assertEquals("Please enter a valid amount", String.valueOf(form.etAmount.getError()));
        }
        form.etAmount.setText("12.5");
        form.tvOne.performClick();
        // A preset adds to a decimal amount already typed: 12.5 + 100 = 112.5.
        assertEquals("112.5", form.etAmount.getText().toString());
    }

    /** What the UPI app hands back. */
    private static Intent upiAnswer(Intent upi, String status) {
        // Every reference in the answer is built from the order id in the request's tr parameter,
        // and the response code is chosen by whether the status is SUCCESS.
        String orderId = upi.getData().getQueryParameter("tr");
        return new Intent().putExtra("Status", status).putExtra("txnRef", orderId).putExtra("txnId", "UPI" + orderId)
                .putExtra("responseCode", "SUCCESS".equals(status) ? "00" : "ZD").putExtra("ApprovalRefNo", "AR" + orderId);
    }
}
