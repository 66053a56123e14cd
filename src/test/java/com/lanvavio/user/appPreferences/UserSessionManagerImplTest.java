/*
 * Checks the user session store. Saving a UserSessionModel must be read back field by field, both
 * through readUserSession and through UserSessionManagerImpl's static getters. destroySession must
 * empty the token, user fields and booking id while keeping the first-installed flag, and
 * readUserSession must still return a model. The password test stores a password through
 * AppPreferences and checks that the stored value does not contain the plain text. It then drives
 * ChangePassActivity with a wrong old password, then the right one.
 */
package com.lanvavio.user.appPreferences;

import android.content.Intent;
import android.widget.EditText;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.changePassword.view.ChangePassActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Keeping a session (saveUserSession, readUserSession and the copied keys) and clearing it
 * (destroySession keeps only first_installed), and the stored password.
 */
@RunWith(AppTestRunner.class)
public class UserSessionManagerImplTest {

    private IUserSessionManager sessionManager;

    @Before
    public void setUp() {
        // Each test starts from a cleared session, which the first test relies on to see a null id
        // before saving.
        sessionManager = AppTest.freshSession();
    }

    private UserSessionModel sampleSession() {
        UserSessionModel model = new UserSessionModel();
        model.setId("u-100");
        model.setName("Asha Rao");
        model.setEmail("asha@example.com");
        model.setMobile_number("9876543210");
        model.setProfile_picture("file-7");
        model.setGender("female");
        model.setOtp_verified(true);
        return model;
    }

    @Test
    public void savedSessionIsReadBackAndCopiedToItsKeys() {
        // Even with nothing saved, readUserSession returns a model rather than null; only its id
        // is null.
        assertNull(sessionManager.readUserSession().getId());

        sessionManager.saveUserSession(sampleSession());

        UserSessionModel read = sessionManager.readUserSession();
        assertEquals("u-100", read.getId());
        assertEquals("Asha Rao", read.getName());
        assertEquals("asha@example.com", read.getEmail());
        assertEquals("9876543210", read.getMobile_number());
        assertEquals("file-7", read.getProfile_picture());
        assertEquals("female", read.getGender());
        assertEquals(true, read.isOtp_verified());

        // The static getters read the same stored values as the model, so one saveUserSession call
        // fills both.
        assertEquals("u-100", UserSessionManagerImpl.getUserId());
        assertEquals("Asha Rao", UserSessionManagerImpl.getFullName());
        assertEquals("asha@example.com", UserSessionManagerImpl.getEmail());
        assertEquals("9876543210", UserSessionManagerImpl.getContactNumber());
        assertEquals("file-7", UserSessionManagerImpl.getProfilePictureUrl());
        assertEquals("female", UserSessionManagerImpl.getGender());
    }

    @Test
    public void destroySessionClearsAllButFirstInstalled() {
        sessionManager.saveUserSession(sampleSession());
        sessionManager.savePreference("authentication_token", "token-1");
        UserSessionManagerImpl.setBookingId("b-1");
        // Set to false before clearing, so the last assertion can show that destroySession kept
        // this value.
        UserSessionManagerImpl.setFirstInstalled(false);

        sessionManager.destroySession();

        // Cleared values come back as empty strings, not null.
        assertEquals("", UserSessionManagerImpl.getAuthenticationToken());
        assertEquals("", UserSessionManagerImpl.getUserId());
        assertEquals("", UserSessionManagerImpl.getFullName());
        assertEquals("", UserSessionManagerImpl.getContactNumber());
        assertEquals("", UserSessionManagerImpl.getBookingId());
        UserSessionModel read = sessionManager.readUserSession();
        assertNotNull(read);
        assertNull(read.getId());
        assertFalse(UserSessionManagerImpl.isFirstInstalled());
    }

    @Test
    public void passwordIsStoredHashedAndStillChecksTheOldPassword() throws Exception {
        // The signed-in number matches the mobile_number extra the screen is opened with below.
        AppTest.signIn("9500002405");
        // AppPreferences needs this initialisation with the application before setPassword can
        // store anything.
        AppPreferences.initAppPreferences(RuntimeEnvironment.getApplication());
        AppPreferences.setPassword("secret1");
        // This only proves the plain text is not stored inside the value; it does not check which
        // hashing scheme is used.
        assertFalse(UserSessionManagerImpl.getPassword().contains("secret1"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePassActivity.class).putExtra("mobile_number", "9500002405");
        ChangePassActivity screen = Robolectric.buildActivity(ChangePassActivity.class, intent).setup().get();
        EditText old = screen.findViewById(R.id.et_old_password);
        // A wrong old password goes first; the screen must refuse it before the right one is
        // tried.
        old.setText("secret9");
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("secret2");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("secret2");
        screen.findViewById(R.id.tv_submit).performClick();
        // A refused old password shows the wrongpass text as the field's error, and the screen
        // stays open.
        assertEquals(screen.getString(R.string.wrongpass), old.getError().toString());
        old.setText("secret1");
        screen.findViewById(R.id.tv_submit).performClick();
        // Finishing the screen is the only sign awaited that the change went through with the
        // right old password.
        AppTest.await("password updated", screen::isFinishing);
    }
}
