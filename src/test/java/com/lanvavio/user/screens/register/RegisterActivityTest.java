/*
 * Registration tests built on helpers from LoginActivityTest. A new number goes from the login OTP
 * to the register screen, whose name, email, GST and referral inputs are checked for errors in
 * order before registering opens home. A Google sign-in started on the register screen opens home
 * for the number that sign-in returns. A stale authentication token makes registering send the
 * user back to login with the task cleared and the token emptied.
 */
package com.lanvavio.user.screens.register;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.screens.register.view.RegisterActivity;
import com.lanvavio.user.screens.webPage.WebPageActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.lanvavio.user.screens.login.LoginActivityTest.assertHomeOpened;
import static com.lanvavio.user.screens.login.LoginActivityTest.awaitDialog;
import static com.lanvavio.user.screens.login.LoginActivityTest.enterOtp;
import static com.lanvavio.user.screens.login.LoginActivityTest.field;
import static com.lanvavio.user.screens.login.LoginActivityTest.googleSignIn;
import static com.lanvavio.user.screens.login.LoginActivityTest.registeredUser;
import static com.lanvavio.user.testing.AppTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration of a new number, Google sign-in from the register screen, and an expired session. */
@RunWith(AppTestRunner.class)
public class RegisterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity with the mobile_number extra and runs it through create, start and
     * resume with setup().
     */
    private RegisterActivity registerScreen(String mobile) {
        Intent intent = new Intent(app, RegisterActivity.class).putExtra("mobile_number", mobile);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void setText(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String error(View screen, int id) {
        // getError() returns null when the field has no error, so a missing error message fails
        // the test with an exception here.
        return ((EditText) screen.findViewById(id)).getError().toString();
    }

    @Test
    public void registersANewNumber() {
        AppTest.freshSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(login.getWindow().getDecorView(), R.id.et_mobile, "9500000711");
        login.findViewById(R.id.tv_login).performClick();
        // The OTP is the last one the stub server issued for this number.
        enterOtp(awaitDialog(login, "otp_verification_dialog"), server().lastOtp("9500000711"));
        // The login screen's SMS permission request (an intent with no component) was started first.
        AppTest.await("register screen", () -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            return started != null && started.getComponent() != null;
        });
        // Consumes the register intent so it can be checked and then used to build the register
        // activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // Setting up the register screen must ask for RECEIVE_SMS.
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(register).getLastRequestedPermission().requestedPermissions[0]);
        View screen = register.getWindow().getDecorView();
        // Submitting an empty form reports the missing name first; the email is checked only once
        // a name is present, and "ravi@" is refused.
        register.findViewById(R.id.tv_register).performClick();
        assertEquals(register.getString(R.string.entername), error(screen, R.id.et_name));
        setText(screen, R.id.et_name, "Ravi Kumar");
        setText(screen, R.id.et_email, "ravi@");
        register.findViewById(R.id.tv_register).performClick();
        assertEquals(register.getString(R.string.validemail), error(screen, R.id.et_email));
        setText(screen, R.id.et_email, "ravi@example.com");

        // Checking the GST box opens a dialog that checks the company name, then that a GST number
        // is present, then its format.
        register.findViewById(R.id.cb_gst).performClick();
        View gst = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        gst.findViewById(R.id.tv_submit).performClick();
        assertEquals(register.getString(R.string.entercompany), error(gst, R.id.et_companyname));
        setText(gst, R.id.et_companyname, "Ravi Traders");
        gst.findViewById(R.id.tv_submit).performClick();
        assertEquals(register.getString(R.string.entergst), error(gst, R.id.et_gst_no));
        // The lower-case form of the same number is refused and the upper-case form accepted, so
        // the format check is case-sensitive.
        setText(gst, R.id.et_gst_no, "22aaaaa0000a1z5");
        gst.findViewById(R.id.tv_submit).performClick();
        assertEquals(register.getString(R.string.enter_valid_gst), error(gst, R.id.et_gst_no));
        setText(gst, R.id.et_gst_no, "22AAAAA0000A1Z5");
        gst.findViewById(R.id.tv_submit).performClick();
        // A valid GST entry closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        register.findViewById(R.id.referral_code).performClick();
        Dialog referral = ShadowDialog.getLatestDialog();
        referral.findViewById(R.id.tv_submit).performClick();
        assertEquals(register.getString(R.string.enter_referral_code), field(referral, R.id.referral_code_edit_text).getError().toString());
        // Surrounding spaces do not stop the code from being applied: the applied notice shows and
        // the entry row hides.
        field(referral, R.id.referral_code_edit_text).setText(" REF1 ");
        referral.findViewById(R.id.tv_submit).performClick();
        assertEquals(View.VISIBLE, register.findViewById(R.id.referralCodeApplied).getVisibility());
        assertEquals(View.GONE, register.findViewById(R.id.layout_enter_referral_code).getVisibility());

        Spanned terms = (Spanned) ((TextView) register.findViewById(R.id.tv_terms)).getText();
        // The second clickable span in the terms text opens the privacy policy in WebPageActivity.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[1].onClick(register.findViewById(R.id.tv_terms));
        Intent privacy = shadowOf(register).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://www.freightapp.example/privacy-policy/", privacy.getStringExtra("web_page_url"));

        register.findViewById(R.id.tv_register).performClick();
        // A successful register opens home with the success message for the number that got the
        // OTP, and the session keeps the entered name and email.
        assertHomeOpened(register, R.string.successregister, "9500000711");
        assertEquals("Ravi Kumar", UserSessionManagerImpl.getFullName());
        assertEquals("ravi@example.com", UserSessionManagerImpl.getEmail());
    }

    @Test
    public void googleSignInFromRegisterAddsTheNumber() throws Exception {
        // The Google account is linked to an already registered number, and home must open for
        // that number, not for the number the register screen was opened with.
        registeredUser("9500000712");
        RegisterActivity register = registerScreen("9500000713");
        googleSignIn(register, "google-account-712", "9500000712");
        assertHomeOpened(register, R.string.successregister, "9500000712");
    }

    @Test
    public void expiredSessionOpensLogin() {
        // Only a stale token is saved, so the register call fails on authentication.
        AppTest.freshSession().savePreference("authentication_token", "expired-token");
        RegisterActivity register = registerScreen("9500000714");
        View screen = register.getWindow().getDecorView();
        setText(screen, R.id.et_name, "Ravi Kumar");
        setText(screen, R.id.et_email, "ravi@example.com");
        register.findViewById(R.id.tv_register).performClick();
        AppTest.await("login", register::isFinishing);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login must be started with FLAG_ACTIVITY_CLEAR_TASK, and the saved token cleared to an
        // empty string.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserSessionManagerImpl.getAuthenticationToken());
    }
}
