/*
 * Checks which screen the manifest's launch intent leads to as the stored session changes. It runs
 * three launches whose state carries from one to the next: a fresh session, then the first-install
 * flag cleared, then a token stored.
 */
package com.lanvavio.user.screens.launcher;

import android.app.Application;
import android.content.Intent;

import com.lanvavio.user.appPreferences.IUserSessionManager;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.screens.walkthrough.WalkThroughScreen;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manifest's launcher opens the walkthrough on first install, home with a stored token, login otherwise. */
@RunWith(AppTestRunner.class)
public class LauncherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only create is run. The launcher is expected to finish at once, and the method returns the
     * class name of the activity it started.
     */
    private String screenAfterLaunch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).create().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensWalkthroughThenLoginThenHome() {
        IUserSessionManager session = AppTest.freshSession();
        // Proves the launch intent targets LauncherActivity, so the later launches go through the
        // same entry the device uses.
        assertEquals(LauncherActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());

        assertEquals(WalkThroughScreen.class.getName(), screenAfterLaunch());

        // With the flag cleared and no token stored yet, the launch must lead to login.
        UserSessionManagerImpl.setFirstInstalled(false);
        assertEquals(LoginActivity.class.getName(), screenAfterLaunch());

        session.savePreference("authentication_token", "a-token");
        assertEquals(HomeActivity.class.getName(), screenAfterLaunch());
    }
}
