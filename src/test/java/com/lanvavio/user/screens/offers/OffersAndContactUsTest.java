/*
 * Signs in, opens home, then taps the offers entry and the contact entry of the side menu, idling
 * the main looper after each tap so the fragment transaction runs. After each tap it checks the
 * fragment in the home container, the action bar title and that the tapped menu row is marked
 * selected.
 */
package com.lanvavio.user.screens.offers;

import android.app.Application;
import android.os.Looper;

import com.lanvavio.user.R;
import com.lanvavio.user.screens.contactUs.ContactUsFragment;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offers and Contact Us open from the side menu under their titles. */
@RunWith(AppTestRunner.class)
public class OffersAndContactUsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void offersAndContactUsOpenFromTheMenuWithTheirTitles() throws Exception {
        AppTest.signIn("7012000031");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.rl_offers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The container is looked up by view id, so it reports whatever fragment the last menu tap
        // placed there.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof OffersListFragment);
        assertEquals(app.getString(R.string.offer), String.valueOf(home.getSupportActionBar().getTitle()));
        assertTrue(home.findViewById(R.id.rl_offers).isSelected());

        home.findViewById(R.id.rl_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof ContactUsFragment);
        assertEquals(app.getString(R.string.contactUs), String.valueOf(home.getSupportActionBar().getTitle()));
        // The selected state is checked only for the tapped row; the offers row is not checked
        // again after the switch.
        assertTrue(home.findViewById(R.id.rl_contact).isSelected());
    }
}
