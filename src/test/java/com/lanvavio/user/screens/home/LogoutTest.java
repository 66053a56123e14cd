/*
 * Checks logout end to end: after sign-in, home's logout button opens a dialog whose positive
 * button is pressed, and the test waits until home is finishing. It then expects LoginActivity
 * started with FLAG_ACTIVITY_CLEAR_TASK, an empty token and contact number, and isFirstInstalled
 * false. Finally it puts the old token back and expects the balance request to be refused with
 * 401.
 */
package com.lanvavio.user.screens.home;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logout from the side menu: confirm, the server ends the session, the device forgets it, login opens. */
@RunWith(AppTestRunner.class)
public class LogoutTest {

    /**
     * The application's shadow records the activities started, read below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logoutFromSideMenu() throws Exception {
        UserSessionModel session = AppTest.signIn("9500000715");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.iv_logout).performClick();
        // The newest dialog is taken as the logout confirmation and cast to AlertDialog to reach
        // its buttons.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.await("login", home::isFinishing);

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserSessionManagerImpl.getAuthenticationToken());
        assertEquals("", UserSessionManagerImpl.getContactNumber());
        assertFalse(UserSessionManagerImpl.isFirstInstalled());
        // The server no longer takes the old token.
        UserSessionManagerImpl.getInstance(app).savePreference("authentication_token", session.getAuth_token());
        assertEquals(401, RetrofitClient.getRetrofitApiService().getUserBalance().execute().code());
    }
}
