/*
 * Drives the booking screen for a signed-in user and checks it against the server and the contacts
 * picker. Each test opens the booking activity with an intent built as home builds it, then checks
 * one of these: the map route, the truck-type rows, adding, editing and removing stops, the goods
 * choice, or the receivers. The helpers drops, route and point read the drop list's bound rows and
 * the shown fragment's model. This lets assertions compare the drawn polyline with the model's
 * pickup and last stop. ContactsApp is registered under the contacts authority in one test, so the
 * picker's result URI resolves to a single phone row. Each test signs in with a different mobile
 * number.
 */
package com.lanvavio.user.screens.booking;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.databinding.FragmentBookingViewBinding;
import com.lanvavio.user.databinding.FragmentSelectGoodsTypeBinding;
import com.lanvavio.user.databinding.LayoutDropLocationBinding;
import com.lanvavio.user.databinding.LayoutDropLocationContactBinding;
import com.lanvavio.user.databinding.LayoutGoodsTypeItemBinding;
import com.lanvavio.user.databinding.LayoutTruckTypeBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.view.BookingActivity;
import com.lanvavio.user.screens.booking.view.BookingViewFragment;
import com.lanvavio.user.screens.contactInfo.view.AddContactInfoDialogFragment;
import com.lanvavio.user.screens.goodsInfo.view.SelectGoodsTypeFragment;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lanvavio.user.screens.booking.BookingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booking screen opened as home opens it: route, truck types, stops, goods and receivers. */
@RunWith(AppTestRunner.class)
public class BookingViewFragmentTest {

    /** The contacts app, as far as the picker's answer is read: one phone entry. */
    public static class ContactsApp extends ContentProvider {
        /**
         * Builds a fresh two-column cursor of display name and number on every call, so repeated
         * reads never share a cursor position.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Only the id that the receiver test appends to the phone content URI gets a row; any
            // other id reads as an empty cursor.
            if (uri.getLastPathSegment().equals("7")) cursor.addRow(new Object[]{"Lakshmi R", "+91 98410 22334"});
            return cursor;
        }

        /**
         * Returning true reports a successful start; there is no state to set up because query
         * builds its result on each call.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Reads the drop texts in list order from the bound rows of the drop RecyclerView; the cast
     * expects every row there to be a LayoutDropLocationBinding.
     */
    private static List<String> drops(BookingActivity activity) {
        List<String> drops = new ArrayList<>();
        for (Object row : rows(bookingView(activity).rvDropList)) drops.add(((LayoutDropLocationBinding) row).etDrop.getText().toString());
        return drops;
    }

    /** The route drawn once the search answer is in, from the pickup to the last stop (of this name). */
    private static Polyline route(BookingActivity activity, String last) {
        GoogleMap map = map(activity);
        // Every change asks for a route again; a late answer would be drawn over a later one.
        AppTest.settle();
        // The wait holds until four things are true: a polyline exists, the last drop's text
        // starts with the given name, the line starts at the model's pickup, and it ends at the
        // model's last place. Matching both ends keeps a line from an earlier route from passing.
        AppTest.await("the route to " + last, () -> {
            // Expects at least one drop in the list, since it indexes the last one.
            if (map.getPolylines().isEmpty() || !drops(activity).get(drops(activity).size() - 1).startsWith(last)) return false;
            List<LatLng> line = map.getPolylines().get(0).getPoints();
            List<PlaceModel> drops = model(shown(activity, BookingViewFragment.class)).getPlaceModelList();
            return line.get(0).equals(point(model(shown(activity, BookingViewFragment.class)).getPickupPlace()))
                    && line.get(line.size() - 1).equals(point(drops.get(drops.size() - 1)));
        });
        // Returns the first polyline, which the wait above has already matched to the current
        // pickup and last stop.
        return map.getPolylines().get(0);
    }

    /**
     * Point equality with the polyline uses exact doubles, so a route end matches only if it
     * carries the place's own coordinates.
     */
    private static LatLng point(PlaceModel place) {
        return new LatLng(place.getGeometry().getGoogleLocation().getLat(), place.getGeometry().getGoogleLocation().getLng());
    }

    @Test
    public void drawsTheRouteAndListsTruckTypesWithEtaFareAndCount() throws Exception {
        AppTest.signIn("7090900001");
        // The first name is the pickup and the rest are drops, so this trip has two drops.
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore", "Adyar"));
        List<LayoutTruckTypeBinding> rows = awaitRoutePrices(activity);

        GoogleMap map = map(activity);
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // The line starts at the pickup's coordinates and ends at the last drop's, not the first
        // drop's.
        assertEquals(new LatLng(13.0827, 80.2750), line.get(0));
        assertEquals(new LatLng(13.0012, 80.2565), line.get(line.size() - 1));
        // Pickup marker, the trip's duration, and one marker per drop.
        assertEquals(4, map.getMarkers().size());
        // The marker at index 1 holds the duration, titled as digits then " mins " with a trailing
        // space.
        assertTrue(map.getMarkers().get(1).getTitle().matches("\\d+ mins "));

        // Each type near the pickup once, with its nearest truck's ETA and its number of trucks.
        Map<String, Integer> count = new HashMap<>();
        Map<String, Long> eta = new HashMap<>();
        // Asks the server for nearby vehicles at the pickup's coordinates to build the expected
        // counts and ETAs per type name.
        for (TruckDriverInfo driver : RetrofitClient.getRetrofitApiService().nearByVehicles("13.0827", "80.2750").execute().body().getData().getNearByDrivers()) {
            String name = driver.getTypeDetailInfo().getName();
            count.merge(name, 1, Integer::sum);
            // putIfAbsent keeps the first driver listed for each type. Its seconds become minutes
            // with a floor of one: 150 s gives round(2.5) = 3, and 20 s gives round(0.33) = 0,
            // raised to 1.
            eta.putIfAbsent(name, Math.max(1, Math.round(Double.parseDouble(driver.getEstimatedTime()) / 60)));
        }
        // One row per distinct type name, not one per driver.
        assertEquals(count.size(), rows.size());
        for (LayoutTruckTypeBinding row : rows) {
            String name = row.tvTruckName.getText().toString();
            assertEquals(eta.get(name) + " mins", row.tvTruckTime.getText().toString());
            // The price is the row model's minimum estimated fare, prefixed "Rs." with no space.
            assertEquals("Rs." + row.getTruckType().getEstFareMin(), row.tvTruckPrice.getText().toString());
            // The type name is the assertion message, so a wrong count reports which type failed.
            assertEquals(name, (int) count.get(name), row.getTruckType().getCount());
        }

        chooseTruck(activity, "Tata Ace");
        assertEquals("Tata Ace", model(shown(activity, BookingViewFragment.class)).getTruckTypeModel().getName());
        // The title joins the chosen name and its ETA. With an ETA of 3 it reads "<name>, 3 min
        // away", with "min" where the rows use "mins".
        assertEquals("Tata Ace, " + eta.get("Tata Ace") + " min away", activity.getSupportActionBar().getTitle().toString());
        // Exactly the chosen row is flagged selected. The explicit type argument is needed because
        // an enhanced-for expression gives rows no target type to infer from.
        for (LayoutTruckTypeBinding row : BookingSteps.<LayoutTruckTypeBinding>rows(bookingView(activity).inBottom.rvTruckList)) {
            assertEquals(row.tvTruckName.getText().toString().equals("Tata Ace"), row.getTruckType().isSelected());
        }
    }

    @Test
    public void listsTheTruckTypesWhenNoneIsChosenYet() throws Exception {
        AppTest.signIn("7090900006");
        Intent intent = fromHome("Chennai Central", "Egmore");
        // The parcelable is taken out, its truck type is cleared and it is put back, so the screen
        // opens with nothing chosen and all other details as home built them.
        BookingDetailModel none = intent.getParcelableExtra("booking_details");
        none.setTruckTypeModel(null);
        BookingActivity activity = open(intent.putExtra("booking_details", none));
        // With no truck type in the model, every row must come back unselected.
        for (LayoutTruckTypeBinding row : awaitRoutePrices(activity)) assertFalse(row.getTruckType().isSelected());
    }

    @Test
    public void changesThePickupAndAddsEditsAndRemovesDrops() throws Exception {
        AppTest.signIn("7090900002");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        // Each edit below is followed by route(...), so the next step begins only after the redraw
        // for that edit.
        route(activity, "Egmore");

        // Tapping the pickup field starts a place search, which answerSearch then completes with
        // the named place.
        bookingView(activity).etPickup.performClick();
        answerSearch(activity, "T. Nagar");
        // The route's first point moves to the new pickup while its end stays at the unchanged
        // drop.
        assertEquals(new LatLng(13.0418, 80.2341), route(activity, "Egmore").getPoints().get(0));
        assertTrue(bookingView(activity).etPickup.getText().toString().startsWith("T. Nagar"));

        ((LayoutDropLocationBinding) rows(bookingView(activity).rvDropList).get(0)).ivDropDelete.performClick();
        // With a single drop, that row's icon adds a stop: the answered place is appended after
        // the existing drop, and the route now ends there.
        answerSearch(activity, "Adyar");
        route(activity, "Adyar");

        ((LayoutDropLocationBinding) rows(bookingView(activity).rvDropList).get(0)).etDrop.performClick();
        // Editing replaces the first stop in place, so the last stop, and with it the route's end,
        // stays the same.
        answerSearch(activity, "Guindy");
        route(activity, "Adyar");
        assertTrue(drops(activity).get(0).startsWith("Guindy"));

        ((LayoutDropLocationBinding) rows(bookingView(activity).rvDropList).get(1)).ivDropDelete.performClick();
        // On the second row the icon removes that stop, so the route falls back to ending at the
        // one left.
        route(activity, "Guindy");
        assertEquals(1, drops(activity).size());
        // The bottom sheet's receiver list shrinks with the drops, one row per stop.
        assertEquals(1, rows(bookingView(activity).inBottom.rvDropContactList).size());
    }

    @Test
    public void stopsTheRouteWhenPickupEqualsTheFirstDropOrTwoStopsRepeat() throws Exception {
        AppTest.signIn("7090900003");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        route(activity, "Egmore");

        ((LayoutDropLocationBinding) rows(bookingView(activity).rvDropList).get(0)).etDrop.performClick();
        // Choosing the pickup's own place as the first drop raises a dialog instead of a route.
        answerSearch(activity, "Chennai Central");
        // The dialog is read from the fragment's alertDialog field, which stays null until one is
        // shown.
        AppTest.await("the same-location dialog", () -> ReflectionHelpers.getField(shown(activity, BookingViewFragment.class), "alertDialog") != null);
        AlertDialog same = ReflectionHelpers.getField(shown(activity, BookingViewFragment.class), "alertDialog");
        assertEquals("Pickup and Drop location cannot be the same.", alertMessage());
        // After the positive button, the search is answered again, here with the drop it held
        // before.
        same.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answerSearch(activity, "Egmore");
        route(activity, "Egmore");

        ((LayoutDropLocationBinding) rows(bookingView(activity).rvDropList).get(0)).ivDropDelete.performClick();
        // The icon adds a second stop at the same place as the first, giving two consecutive stops
        // at one location.
        answerSearch(activity, "Egmore");
        AppTest.await("the repeated-stops dialog", () -> ReflectionHelpers.getField(shown(activity, BookingViewFragment.class), "alertDialog") != null);
        AlertDialog repeated = ReflectionHelpers.getField(shown(activity, BookingViewFragment.class), "alertDialog");
        assertEquals("2 or more immediate stops have same location. Please remove or change the location.", alertMessage());
        repeated.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next answer replaces the repeated stop, so the first stop is kept and the route ends
        // at the new place.
        answerSearch(activity, "Adyar");
        route(activity, "Adyar");
        assertTrue(drops(activity).get(0).startsWith("Egmore"));
        // The field is null again after dismissal, so a later check for a dialog cannot see an old
        // one.
        assertNull(ReflectionHelpers.getField(shown(activity, BookingViewFragment.class), "alertDialog"));
    }

    @Test
    public void choosesTheGoodsTypeFromTheServersList() throws Exception {
        AppTest.signIn("7090900004");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        chooseGoods(activity, "Home appliances");
        assertEquals("Home appliances", bookingView(activity).inBottom.tvGoodType.getText().toString());

        bookingView(activity).inBottom.rlGoods.performClick();
        // Reopening the goods list reads the picker fragment's private binding to reach its rows.
        FragmentSelectGoodsTypeBinding goods = ReflectionHelpers.getField(shown(activity, SelectGoodsTypeFragment.class), "binding");
        List<LayoutGoodsTypeItemBinding> rows = rows(goods.rvGoodList);
        // The server's list holds eight goods types, and only the one chosen before is flagged
        // selected.
        assertEquals(8, rows.size());
        for (LayoutGoodsTypeItemBinding row : rows) {
            assertEquals(row.tvGoodTitle.getText().toString().equals("Home appliances"), row.getGoodType().isSelected());
        }
    }

    @Test
    public void aFailedGoodsRefreshStopsTheSpinner() throws Exception {
        AppTest.signIn("7090900007");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore"));
        bookingView(activity).inBottom.rlGoods.performClick();
        FragmentSelectGoodsTypeBinding goods = ReflectionHelpers.getField(shown(activity, SelectGoodsTypeFragment.class), "binding");
        // Lets the first list load finish first, so the refresh below is the only call made while
        // offline.
        AppTest.settle();
        offline("getGoodsTypeList", () -> {
            // What the list does at the end of the user's pull.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(goods.srlGoods, "mListener").onRefresh();
            AppTest.await("the error", () -> "Could not reach the server. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The spinner must stop after a failed refresh, not only after a successful one.
        assertFalse(goods.srlGoods.isRefreshing());
    }

    @Test
    public void showsConfirmOnceEveryDropHasAReceiverTypedOrPickedFromContacts() throws Exception {
        // Registers ContactsApp under the contacts authority, so the picker's result URI is
        // answered by its query.
        Robolectric.setupContentProvider(ContactsApp.class, ContactsContract.AUTHORITY);
        AppTest.signIn("7090900005");
        BookingActivity activity = open(fromHome("Chennai Central", "Egmore", "Adyar"));
        awaitRoutePrices(activity);
        chooseTruck(activity, "Ape");
        chooseGoods(activity, "Furniture");
        FragmentBookingViewBinding view = bookingView(activity);
        // Confirm stays hidden while any drop lacks a receiver, even with a truck type and goods
        // chosen.
        assertEquals(View.GONE, view.inBottom.llBook.getVisibility());

        typeContact(activity, 0, "Kumar S", "9876543210");
        LayoutDropLocationContactBinding first = (LayoutDropLocationContactBinding) rows(view.inBottom.rvDropContactList).get(0);
        assertEquals("Kumar S", first.receiverNameTextView.getText().toString());
        assertEquals("9876543210", first.receiverPhoneTextView.getText().toString());
        assertEquals(View.GONE, view.inBottom.llBook.getVisibility());

        // The second receiver comes from the contacts picker rather than being typed.
        AddContactInfoDialogFragment dialog = openContact(activity, 1);
        contactView(dialog).tvPickContact.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker asks for phone entries, so the result URI is a phone row whose last segment
        // the provider matches.
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("Lakshmi R", contactView(dialog).etName.getText().toString());
        // The picked number is stored without its +91 prefix and spaces, leaving ten digits.
        assertEquals("9841022334", contactView(dialog).etMobile.getText().toString());
        contactView(dialog).tvDone.performClick();

        LayoutDropLocationContactBinding second = (LayoutDropLocationContactBinding) rows(view.inBottom.rvDropContactList).get(1);
        assertEquals("Lakshmi R", second.receiverNameTextView.getText().toString());
        // Once both drops have a receiver, the confirm row becomes visible.
        assertEquals(View.VISIBLE, view.inBottom.llBook.getVisibility());

        // A stop changed through the search has no receiver yet: booking waits for one again.
        ((LayoutDropLocationBinding) rows(view.rvDropList).get(1)).etDrop.performClick();
        answerSearch(activity, "Guindy");
        route(activity, "Guindy");
        // Lets pending work run, so the visibility read below reflects the rebuilt receiver list.
        AppTest.settle();
        assertEquals(View.GONE, view.inBottom.llBook.getVisibility());
    }
}
