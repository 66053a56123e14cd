/*
 * Exercises the login screen against the test server. It covers number validation and the OTP
 * dialog filled by hand, by the SMS Retriever broadcast, by an SMS_RECEIVED broadcast or by
 * resend, plus the forgot-password and Google sign-in paths. Most tests first create a named
 * account with registeredUser, then build the screen, request an OTP and finish through
 * assertHomeOpened. That helper checks the next started activity, the latest toast and the stored
 * session. OTPs are always read from the server: lastOtp gives the code and lastSms the full
 * message text.
 */
package com.lanvavio.user.screens.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.changePassword.view.ChangePassActivity;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.screens.register.model.RegisterRequestBean;
import com.lanvavio.user.screens.register.view.RegisterActivity;
import com.lanvavio.user.screens.webPage.WebPageActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.lanvavio.user.testing.AppTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by number and OTP (typed, read by the SMS retriever or from the SMS), resend, forgot password, Google sign-in, legal pages. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A registered (named) account for this number on the server; the device is signed out. */
    public static void registeredUser(String mobile) throws Exception {
        // The profile update runs while signed in. Destroying the session afterwards leaves the
        // account on the server but signs the device out, so each test must log in through the
        // screen.
        AppTest.signIn(mobile);
        RegisterRequestBean profile = new RegisterRequestBean("Asha", "asha@example.com", false);
        profile.setMobileNumber(Long.parseLong(mobile));
        // execute runs the call synchronously, so the name is stored before the screen is built; a
        // failed update stops the test here.
        assertTrue(RetrofitClient.getRetrofitApiService().userupdate(profile).execute().isSuccessful());
        UserSessionManagerImpl.getInstance(RuntimeEnvironment.getApplication()).destroySession();
    }

    public static Dialog awaitDialog(FragmentActivity screen, String tag) {
        // Polls until the fragment under the tag exists and its dialog is showing; a fragment that
        // is added but not yet shown keeps the wait going.
        AppTest.await(tag, () -> {
            DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing();
        });
        // The lookup is repeated after the wait, so the dialog returned belongs to the fragment
        // current at that moment.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * The generic findViewById lets the result be typed as EditText; an id that belongs to another
     * view type fails with a ClassCastException at the caller.
     */
    public static EditText field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    public static void enterOtp(Dialog otpDialog, String otp) {
        field(otpDialog, R.id.otp_textview).setText(otp);
        otpDialog.findViewById(R.id.tv_done).performClick();
    }

    /** Waits for the screen to open home (a new task) with the toast, and checks the stored session. */
    public static void assertHomeOpened(Activity screen, int toast, String mobile) {
        // Waits for the screen to finish first. The started intent is then taken from the
        // application's queue of started activities, so an earlier unread start in that queue
        // would be taken instead.
        AppTest.await("home", screen::isFinishing);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested by bit mask, so other flags on the intent do not
        // matter.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(screen.getString(toast), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSessionManagerImpl.getAuthenticationToken().isEmpty());
        assertEquals(mobile, UserSessionManagerImpl.getContactNumber());
    }

    /** Taps the Google button, answers the chooser with this account, adds the number when asked and types the server's OTP. */
    public static void googleSignIn(FragmentActivity screen, String account, String mobile) {
        // The id-token extra carries the account string, and RESULT_OK makes the screen go on to
        // the add-number dialog.
        shadowOf(screen).receiveResult(chooser(screen), Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, account));
        Dialog addNumber = awaitDialog(screen, "Add ContactNumber");
        field(addNumber, R.id.et_mobile).setText(mobile);
        addNumber.findViewById(R.id.tv_add).performClick();
        // Arguments are evaluated left to right, so lastOtp is read only after the OTP dialog
        // shows, once the server has issued the code.
        enterOtp(awaitDialog(screen, "otp_verification_dialog"), server().lastOtp(mobile));
    }

    /** Taps the Google button and returns the account chooser's intent. */
    public static Intent chooser(FragmentActivity screen) {
        screen.findViewById(R.id.tv_google_signup).performClick();
        // The peek leaves the started intent in place for the get that follows, and waiting on it
        // covers a tap whose chooser starts later.
        AppTest.await("chooser", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, chooser.intent.getAction());
        return chooser.intent;
    }

    private LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Dialog requestOtp(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        login.findViewById(R.id.tv_login).performClick();
        return awaitDialog(login, "otp_verification_dialog");
    }

    /** The text of the last SMS the server sent to this number. */
    private static String lastSms(String mobile) {
        String text = null;
        // Walks the whole outbox and keeps the last match, so when a number has several messages
        // the newest wins; when it has none, the method returns null.
        for (Map<String, String> sms : server().smsOutbox()) if (sms.get("to").equals(mobile)) text = sms.get("text");
        return text;
    }

    @Test
    public void logsInWithNumberAndServerOtp() throws Exception {
        registeredUser("9500000701");
        LoginActivity login = loginScreen();
        EditText mobile = login.findViewById(R.id.et_mobile);
        login.findViewById(R.id.tv_login).performClick();
        // An empty field gives the entermobile error; the ten-digit number below, starting with 5,
        // gives the separate validmobile error.
        assertEquals(login.getString(R.string.entermobile), mobile.getError().toString());
        mobile.setText("5500000701");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.validmobile), mobile.getError().toString());

        Dialog otp = requestOtp(login, "9500000701");
        // Tapping Done with no OTP typed shows a toast, not an error on the field.
        otp.findViewById(R.id.tv_done).performClick();
        assertEquals(login.getString(R.string.enterotperror), ShadowToast.getTextOfLatestToast());
        enterOtp(otp, server().lastOtp("9500000701"));
        assertHomeOpened(login, R.string.loginSuccess, "9500000701");
        // The stored full name comes from the profile that registeredUser wrote to the server.
        assertEquals("Asha", UserSessionManagerImpl.getFullName());
    }

    @Test
    public void answersThatComeWhileTheScreenIsStoppedStillLogIn() throws Exception {
        registeredUser("9500002406");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9500002406");
        login.findViewById(R.id.tv_login).performClick();
        // The screen is stopped while the request is in flight, and settling lets the server's
        // answer arrive in that stopped state; the dialog is awaited only after start and resume.
        controller.pause().saveInstanceState(new Bundle()).stop();
        AppTest.settle();
        controller.start().resume();
        Dialog otp = awaitDialog(login, "otp_verification_dialog");
        field(otp, R.id.otp_textview).setText(server().lastOtp("9500002406"));
        otp.findViewById(R.id.tv_done).performClick();
        // The screen is stopped again right after Done, so the login answer also arrives while
        // stopped, yet home must still open.
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertHomeOpened(login, R.string.loginSuccess, "9500002406");
    }

    @Test
    public void smsRetrieverFillsAndSubmitsOtp() throws Exception {
        registeredUser("9500000702");
        LoginActivity login = loginScreen();
        requestOtp(login, "9500000702");
        // The retriever broadcast carries SUCCESS and the server's full message. No field is typed
        // and Done is not tapped, so the screen must fill in and submit the code itself.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastSms("9500000702")));
        assertHomeOpened(login, R.string.loginSuccess, "9500000702");
    }

    @Test
    public void smsFromTheServiceFillsAndSubmitsOtp() throws Exception {
        registeredUser("9500000703");
        LoginActivity login = loginScreen();
        // The screen asks for RECEIVE_SMS as soon as it is created; the test grants it before
        // requesting the OTP.
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Dialog otp = requestOtp(login, "9500000703");

        // A message from another sender that contains numbers must leave the OTP field empty; this
        // is checked after idling, so any handling has already run.
        app.sendBroadcast(sms("AD-SHOPPE", "Sale 50% off till 31"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field(otp, R.id.otp_textview).getText().toString());
        app.sendBroadcast(sms("HP-LANVAVIO", lastSms("9500000703")));
        assertHomeOpened(login, R.string.loginSuccess, "9500000703");
    }

    @Test
    public void smsWithOtherNumbersSubmitsOnlyTheOtp() throws Exception {
        registeredUser("9500002401");
        LoginActivity login = loginScreen();
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        requestOtp(login, "9500002401");
        // In this text the number 10 comes before the OTP, so login succeeds only if the screen
        // takes the OTP and not the first run of digits.
        app.sendBroadcast(sms("HP-LANVAVIO", "Valid for 10 minutes: " + server().lastOtp("9500002401") + " is your OTP"));
        assertHomeOpened(login, R.string.loginSuccess, "9500002401");
    }

    @Test
    public void retrievedSmsWithOtherNumbersSubmitsOnlyTheOtp() throws Exception {
        registeredUser("9500002402");
        LoginActivity login = loginScreen();
        requestOtp(login, "9500002402");
        app.sendBroadcast(retrieved("Valid for 10 minutes: " + server().lastOtp("9500002402") + " is your OTP"));
        assertHomeOpened(login, R.string.loginSuccess, "9500002402");
    }

    @Test
    public void loginTappedAgainSubmitsTheRetrievedOtpOnce() throws Exception {
        registeredUser("9500002403");
        LoginActivity login = loginScreen();
        // Closing the first dialog and tapping login again makes two OTP requests for the number,
        // and lastSms then returns the newer message.
        requestOtp(login, "9500002403").findViewById(R.id.iv_close).performClick();
        requestOtp(login, "9500002403");
        app.sendBroadcast(retrieved(lastSms("9500002403")));
        assertHomeOpened(login, R.string.loginSuccess, "9500002403");
        // After settling, the latest toast must still be loginSuccess, so no second submission
        // left a later toast.
        AppTest.settle();
        assertEquals(login.getString(R.string.loginSuccess), ShadowToast.getTextOfLatestToast());
    }

    /** The SMS Retriever's broadcast of a message that reached the app. */
    private static Intent retrieved(String message) {
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    }

    /** The SMS_RECEIVED broadcast of one GSM SMS-DELIVER pdu from an alphanumeric sender. */
    private static Intent sms(String sender, String body) {
        byte[] from = gsm7(sender);
        byte[] text = gsm7(body);
        // The pdu holds, in order: one SMSC byte, the first octet, the sender's length and type
        // bytes, the packed sender, ten bytes for pid, dcs, time stamp and user-data length, and
        // then the packed body. An 11-character sender packs to (11*7+7)/8 = 10 bytes, and its
        // length byte is (11*7+3)/4 = 20 semi-octets.
        byte[] pdu = new byte[2 + 2 + from.length + 9 + 1 + text.length];
        int i = 0;
        pdu[i++] = 0;                                     // no SMSC
        pdu[i++] = 0x04;                                  // SMS-DELIVER
        pdu[i++] = (byte) ((sender.length() * 7 + 3) / 4); // sender length in semi-octets
        pdu[i++] = (byte) 0xD0;                           // alphanumeric sender
        System.arraycopy(from, 0, pdu, i, from.length);
        i += from.length;
        // The last entry is the body's length in characters, which for 7-bit data is the count of
        // septets, not of packed bytes.
        byte[] rest = {0, 0, 0x52, 0x10, 0x10, 0x21, 0, 0, 0, (byte) body.length()}; // pid, dcs, time stamp, length
        System.arraycopy(rest, 0, pdu, i, rest.length);
        System.arraycopy(text, 0, pdu, i + rest.length, text.length);
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu});
    }

    /** GSM 7-bit packing of plain ASCII letters, digits and punctuation (the same codes there). */
    private static byte[] gsm7(String s) {
        // Each character takes 7 bits, so n characters need (7n+7)/8 bytes; for example, 20
        // characters need 18.
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        for (int c = 0; c < s.length(); c++) {
            int bit = c * 7;
            int value = s.charAt(c) & 0x7f;
            // A character that starts at bit offset k of its byte fills bits k and up, and when k
            // is 2 or more its top k-1 bits spill into the next byte. For the second character,
            // bit is 7: one bit goes into the first byte's top bit and the other six go into the
            // next byte.
            out[bit / 8] |= (byte) (value << (bit % 8));
            if (bit % 8 > 1) out[bit / 8 + 1] |= (byte) (value >> (8 - bit % 8));
        }
        return out;
    }

    @Test
    public void resendFillsTheNewOtp() throws Exception {
        registeredUser("9500000704");
        LoginActivity login = loginScreen();
        Dialog otp = requestOtp(login, "9500000704");
        // The outbox size is taken before the tap, so the wait needs a new message and cannot be
        // satisfied by the first OTP alone.
        int sent = server().smsOutbox().size();
        otp.findViewById(R.id.ll_resend).performClick();
        AppTest.await("new OTP", () -> server().smsOutbox().size() > sent
                && field(otp, R.id.otp_textview).getText().toString().equals(server().lastOtp("9500000704")));
        otp.findViewById(R.id.tv_done).performClick();
        assertHomeOpened(login, R.string.loginSuccess, "9500000704");
    }

    @Test
    public void resendTappedTwiceSubmitsTheRetrievedOtpOnce() throws Exception {
        registeredUser("9500002404");
        LoginActivity login = loginScreen();
        // Reaches the OTP dialog through the Google add-number path instead of the login button,
        // then taps resend twice before a single retrieved message arrives.
        shadowOf(login).receiveResult(chooser(login), Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-account-2404"));
        Dialog addNumber = awaitDialog(login, "Add ContactNumber");
        field(addNumber, R.id.et_mobile).setText("9500002404");
        addNumber.findViewById(R.id.tv_add).performClick();
        Dialog otp = awaitDialog(login, "otp_verification_dialog");
        otp.findViewById(R.id.ll_resend).performClick();
        otp.findViewById(R.id.ll_resend).performClick();
        AppTest.settle();
        app.sendBroadcast(retrieved(lastSms("9500002404")));
        assertHomeOpened(login, R.string.loginSuccess, "9500002404");
        // After home opens and the test settles, the latest toast must still be loginSuccess, so
        // neither resend left a second submission with a later toast.
        AppTest.settle();
        assertEquals(login.getString(R.string.loginSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        registeredUser("9500000705");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_forgot).performClick();
        Dialog forgot = awaitDialog(login, "forgot_password_dialog");
        field(forgot, R.id.et_mobile).setText("9500000705");
        forgot.findViewById(R.id.tv_submit).performClick();
        Dialog otp = awaitDialog(login, "otp_verification_dialog");
        // Here the OTP field already holds the server's code when the dialog shows, so Done is
        // tapped without typing.
        assertEquals(server().lastOtp("9500000705"), field(otp, R.id.otp_textview).getText().toString());
        otp.findViewById(R.id.tv_done).performClick();
        // The screen's SMS permission request (an intent with no component) was started first.
        AppTest.await("change password", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangePassActivity.class.getName(), change.getComponent().getClassName());

        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class, change).setup().get();
        EditText password = screen.findViewById(R.id.et_new_password);
        EditText confirm = screen.findViewById(R.id.et_confirm_password);
        password.setText("abc");
        confirm.setText("abc");
        screen.findViewById(R.id.tv_submit).performClick();
        // Three letters are refused with the validpass error on the password field, while a
        // mismatch is reported by a toast instead.
        assertEquals(screen.getString(R.string.validpass), password.getError().toString());
        password.setText("secret1");
        confirm.setText("secret2");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(screen.getString(R.string.cfpasserror), ShadowToast.getTextOfLatestToast());
        confirm.setText("secret1");
        screen.findViewById(R.id.tv_submit).performClick();
        AppTest.await("password updated", screen::isFinishing);
        // Finishing the password screen must not finish the login screen behind it.
        assertFalse(login.isFinishing());
    }

    @Test
    public void googleSignInAddsTheNumberThenLogsIn() throws Exception {
        registeredUser("9500000706");
        LoginActivity login = loginScreen();
        // A cancelled chooser with no data must show no dialog and no toast; both are checked
        // after idling.
        shadowOf(login).receiveResult(chooser(login), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        googleSignIn(login, "google-account-706", "9500000706");
        assertHomeOpened(login, R.string.loginSuccess, "9500000706");
    }

    @Test
    public void legalPagesOpenFromLoginAndRegister() {
        AppTest.freshSession();
        LoginActivity login = loginScreen();
        login.findViewById(R.id.termsandconditions).performClick();
        assertPageLoaded("http://www.freightapp.example/customer-terms-conditions/");
        login.findViewById(R.id.privacy_policy).performClick();
        assertPageLoaded("http://www.freightapp.example/privacy-policy/");

        Intent intent = new Intent(app, RegisterActivity.class).putExtra("mobile_number", "9500000710");
        TextView terms = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get().findViewById(R.id.tv_terms);
        // The sentence is checked as plain text first. Then its first ClickableSpan must cover
        // exactly the terms phrase, and clicking that span must open the same terms page as the
        // login screen.
        assertEquals("I accept Terms & Conditions and Privacy Policy", terms.getText().toString());
        assertTrue(terms.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Terms & Conditions", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(terms);
        assertPageLoaded("http://www.freightapp.example/customer-terms-conditions/");
    }

    private void assertPageLoaded(String url) {
        // Takes the next started activity, so each call must follow the tap that started the page,
        // in the same order as the taps.
        Intent page = shadowOf(app).getNextStartedActivity();
        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_url)).getLastLoadedUrl());
    }
}
