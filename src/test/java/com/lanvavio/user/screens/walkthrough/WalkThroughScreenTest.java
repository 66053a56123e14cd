/*
 * Checks both ways out of the first-install walkthrough: tapping Skip and the video reaching its
 * end. Each way must clear the first-install flag, start LoginActivity and finish the screen.
 * freshSession gives the test its own session store. The flag is set true again before the second
 * screen, so the second check cannot pass on what the first exit did.
 */
package com.lanvavio.user.screens.walkthrough;

import android.app.Application;
import android.widget.VideoView;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-install video: Skip or its end clears the first-install flag and opens login. */
@RunWith(AppTestRunner.class)
public class WalkThroughScreenTest {

    /**
     * Robolectric's application, whose shadow records the activities started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so the second call sees only
     * the second screen's start.
     */
    private void assertLeftForLogin(WalkThroughScreen walkthrough) {
        assertFalse(UserSessionManagerImpl.isFirstInstalled());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(walkthrough.isFinishing());
    }

    @Test
    public void skipOrVideoEndOpensLogin() {
        AppTest.freshSession();
        WalkThroughScreen walkthrough = Robolectric.buildActivity(WalkThroughScreen.class).setup().get();
        VideoView video = walkthrough.findViewById(R.id.vv_walkthrough);
        // The video is the raw resource, addressed by package name and resource id.
        assertEquals("android.resource://com.lanvavio.user/" + R.raw.lanvavio_walkthough_video, shadowOf(video).getVideoURIString());
        walkthrough.findViewById(R.id.tv_skip).performClick();
        assertLeftForLogin(walkthrough);

        UserSessionManagerImpl.setFirstInstalled(true);
        walkthrough = Robolectric.buildActivity(WalkThroughScreen.class).setup().get();
        video = walkthrough.findViewById(R.id.vv_walkthrough);
        // Fires the completion listener directly with a null MediaPlayer, as if the video ended;
        // the listener must not need its argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertLeftForLogin(walkthrough);
    }
}
