/*
 * Drives the pickup place search as a user would. HomeSteps opens the home screen for a number,
 * and a click on the pickup field yields an intent for result, from which Robolectric builds
 * SearchLocationActivity. Typing into et_search either filters the saved recents and favourites at
 * once or, for text no saved place matches, waits until the server's suggestions fill the list.
 * The tapped row's result intent is then handed back to home. Every controller built goes into
 * screens, so close() ends each one after each test.
 */
package com.lanvavio.user.screens.searchLocation;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.BookingSteps;
import com.lanvavio.user.screens.home.HomeSteps;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;
import com.lanvavio.user.utils.UserAppUtility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The place search home opens for its pickup: saved places, filtering, and Google's places. */
@RunWith(AppTestRunner.class)
@Config(shadows = HomeSteps.DeviceGeocoder.class)
public class SearchLocationActivityTest {

    /**
     * Controllers in the order a test builds them, home first; close() ends them in that order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void close() {
        // Takes each screen through its remaining lifecycle so that none stays resumed after its
        // test.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /**
     * Returns the label of each list row in adapter order. A place row has tv_search_place, and a
     * row without one is read through tv_search_header, which is how the "Recents" and "Favorites"
     * headers appear in the expected lists.
     */
    private static List<String> shown(SearchLocationActivity screen) {
        List<String> texts = new ArrayList<>();
        for (View row : HomeSteps.rows(screen.findViewById(R.id.rv_placeList))) {
            View text = row.findViewById(R.id.tv_search_place);
            texts.add(HomeSteps.text(text != null ? text : row.findViewById(R.id.tv_search_header)));
        }
        return texts;
    }

    @Test
    public void listsRecentsAndFavouritesFiltersThemAndSearchesPlaces() throws Exception {
        ActivityController<HomeActivity> controller = HomeSteps.open("9000080003");
        screens.add(controller);
        HomeActivity home = controller.get();
        // A favourite kept on the server, and a recent kept by an earlier booking.
        RetrofitClient.getRetrofitApiService().addFavoriteLocation(BookingSteps.place("T. Nagar")).execute();
        UserAppUtility.saveRecentPlaces(home, Arrays.asList(BookingSteps.place("Egmore")));
        HomeSteps.locate(home);
        // Home stores the favourites it fetched in the session; the search screen is not opened
        // until the stored list holds this one entry, or the Favorites section may not be there
        // yet.
        AppTest.await("the favourites", () -> UserSessionManagerImpl.getInstance(home).readFavoritePlacesList().size() == 1);

        home.findViewById(R.id.tv_pickup).performClick();
        // The intent is kept because receiveResult at the end must be given the same intent home
        // started.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        ActivityController<SearchLocationActivity> search = Robolectric.buildActivity(SearchLocationActivity.class, opened.intent).setup();
        screens.add(search);
        SearchLocationActivity screen = search.get();
        // Sections come as header then entries, recents before favourites, and each entry is the
        // full address that BookingSteps.place built.
        assertEquals(Arrays.asList("Recents", "Egmore, Chennai, Tamil Nadu, India", "Favorites", "T. Nagar, Chennai, Tamil Nadu, India"),
                shown(screen));

        EditText field = screen.findViewById(R.id.et_search);
        // This is checked with no wait: "nagar" matches only "T. Nagar", regardless of case, and
        // the headers are gone, so saved places are filtered on the text change itself.
        field.setText("nagar");
        assertEquals(Arrays.asList("T. Nagar, Chennai, Tamil Nadu, India"), shown(screen));
        field.setText("Adyar");
        // "Adyar" matches no saved place, so the list fills only when the server's reply arrives
        // on the main looper.
        AppTest.await("Google's places", () -> shown(screen).equals(Arrays.asList("Adyar, Chennai, Tamil Nadu, India")));
        HomeSteps.rows(screen.findViewById(R.id.rv_placeList)).get(0).performClick();
        // Tapping a suggestion does not finish the screen at once, so the test waits for
        // isFinishing.
        AppTest.await("the place chosen", screen::isFinishing);
        PlaceModel place = shadowOf(screen).getResultIntent().getParcelableExtra("arg_selected_place_model");
        // The chosen place carries the coordinates of the suggestion, latitude 13.0012, compared
        // within 1e-9.
        assertEquals(13.0012, place.getGeometry().getGoogleLocation().getLat(), 1e-9);
        assertEquals("Tamil Nadu", place.getState());

        // Plays the result back to home as Android would after RESULT_OK; the pickup field then
        // shows the chosen address.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("Adyar, Chennai, Tamil Nadu, India", HomeSteps.text(home.findViewById(R.id.tv_pickup)));
    }

    /**
     * A reply to an earlier query must not stay listed while a newer query is pending, or after
     * the field is cleared.
     */
    @Test
    public void changedOrErasedSearchLeavesNoRowsOfTheLastReply() throws Exception {
        ActivityController<HomeActivity> controller = HomeSteps.open("9000280001");
        screens.add(controller);
        HomeActivity home = controller.get();
        HomeSteps.locate(home);
        home.findViewById(R.id.tv_pickup).performClick();
        ActivityController<SearchLocationActivity> search = Robolectric.buildActivity(SearchLocationActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup();
        screens.add(search);
        SearchLocationActivity screen = search.get();
        EditText field = screen.findViewById(R.id.et_search);
        field.setText("Adyar");
        AppTest.await("Google's places", () -> shown(screen).equals(Arrays.asList("Adyar, Chennai, Tamil Nadu, India")));
        // A new search: until its reply comes, no row of the last reply is left to tap.
        field.setText("Velachery");
        // Asserted right after setText, with no idling: the old rows go on the text change, before
        // any reply comes.
        assertEquals(new ArrayList<String>(), shown(screen));
        AppTest.await("Google's places", () -> shown(screen).equals(Arrays.asList("Velachery, Chennai, Tamil Nadu, India")));
        // Erased: the saved list (empty) is shown, and no row of the last reply is left to tap.
        field.setText("");
        // This number has no recents or favourites, so clearing the field leaves the list empty
        // rather than restoring the earlier suggestions.
        assertEquals(new ArrayList<String>(), shown(screen));
    }

    /**
     * HomeSteps.locate is never called here, so the search runs with no location fix on home and
     * still gets its suggestions.
     */
    @Test
    public void placesAreSearchedBeforeTheFirstLocationFix() throws Exception {
        ActivityController<HomeActivity> controller = HomeSteps.open("9000280005");
        screens.add(controller);
        HomeActivity home = controller.get();
        home.findViewById(R.id.tv_pickup).performClick();
        ActivityController<SearchLocationActivity> search = Robolectric.buildActivity(SearchLocationActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup();
        screens.add(search);
        SearchLocationActivity screen = search.get();
        screen.<EditText>findViewById(R.id.et_search).setText("Adyar");
        AppTest.await("Google's places", () -> shown(screen).equals(Arrays.asList("Adyar, Chennai, Tamil Nadu, India")));
    }
}
