package com.lanvavio.user.screens.booking;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.stub.server.TestPayments;
import com.lanvavio.user.R;
import com.lanvavio.user.api.RetrofitApiService;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.databinding.ActivityPaymentBinding;
import com.lanvavio.user.databinding.ActivitySearchLocationBinding;
import com.lanvavio.user.databinding.FragmentBookingViewBinding;
import com.lanvavio.user.databinding.FragmentPricingScreenBinding;
import com.lanvavio.user.databinding.FragmentSelectGoodsTypeBinding;
import com.lanvavio.user.databinding.LayoutAddContactInfoDialogBinding;
import com.lanvavio.user.databinding.LayoutGoodsTypeItemBinding;
import com.lanvavio.user.databinding.LayoutTruckTypeBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.booking.view.BookingActivity;
import com.lanvavio.user.screens.booking.view.BookingViewFragment;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.bookingPayment.view.PaymentActivity;
import com.lanvavio.user.screens.contactInfo.view.AddContactInfoDialogFragment;
import com.lanvavio.user.screens.goodsInfo.view.SelectGoodsTypeFragment;
import com.lanvavio.user.screens.pricing.view.PricingScreenFragment;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity;
import com.lanvavio.user.testing.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the booking tests share, played as the user does them: searches on the search screen,
 * the booking screen opened as home opens it, taps on its lists, goods, contacts, the price screen.
 */
public final class BookingSteps {

    private static final LatLng CENTRAL = new LatLng(13.0827, 80.2750);

    private BookingSteps() {
    }

    /** The row view at this position of a list, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The data binding of every row of a list. */
    public static <T extends ViewDataBinding> List<T> rows(RecyclerView list) {
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(DataBindingUtil.getBinding(row(list, i)));
        return rows;
    }

    /** Plays the user on the search screen opened with this intent: types the text and taps the first place found. */
    public static Intent search(Intent opened, String text) {
        SearchLocationActivity screen = Robolectric.buildActivity(SearchLocationActivity.class, opened).setup().get();
        ActivitySearchLocationBinding binding = ReflectionHelpers.getField(screen, "binding");
        binding.etSearch.setText(text);
        List<PlaceModel> shown = ReflectionHelpers.getField(screen, "filterSearchList");
        AppTest.await("places for " + text, () -> !shown.isEmpty() && shown.get(0).getDescription().startsWith(text));
        row(binding.rvPlaceList, 0).performClick();
        AppTest.await("the place chosen", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /** Answers the search screen the activity has just opened with the first place found for the text. */
    public static void answerSearch(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchLocationActivity.class.getName(), opened.getComponent().getClassName());
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, search(opened, text));
    }

    /** A place as home gets it from the search screen. */
    public static PlaceModel place(String text) {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), SearchLocationActivity.class)
                .putExtra("search_screen_type", "search_screen_drop").putExtra("pickup_location", CENTRAL).putExtra("search_drop_id", "0");
        return search(opened, text).getParcelableExtra("arg_selected_place_model");
    }

    /** The intent home opens the booking screen with: pickup, drops in order, and the truck type home shows first. */
    public static Intent fromHome(String pickup, String... drops) throws Exception {
        BookingDetailModel model = new BookingDetailModel();
        PlaceModel pickupPlace = place(pickup);
        model.setPickupPlace(pickupPlace);
        model.setPickupAddress(pickupPlace.getDescription());
        model.setPickLocation(new LatLng(pickupPlace.getGeometry().getGoogleLocation().getLat(), pickupPlace.getGeometry().getGoogleLocation().getLng()));
        List<PlaceModel> dropPlaces = new ArrayList<>();
        for (String drop : drops) dropPlaces.add(place(drop));
        model.setPlaceModelList(dropPlaces);
        TruckTypeInfoModel type = RetrofitClient.getRetrofitApiService().nearByVehicles("" + model.getPickLocation().latitude,
                "" + model.getPickLocation().longitude).execute().body().getData().getTotalVehicles().get(0);
        model.setTruckTypeModel(type);
        return new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class).putExtra("booking_details", model);
    }

    /** As fromHome, for a booking at a later date (Book later on home). */
    public static Intent laterFromHome(String date, String pickup, String... drops) throws Exception {
        Intent intent = fromHome(pickup, drops);
        BookingDetailModel later = intent.getParcelableExtra("booking_details");
        later.setBookingDate(date);
        return intent.putExtra("booking_details", later);
    }

    /** The booking screen, with the location permission the user has given on home. */
    public static BookingActivity open(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(BookingActivity.class, intent).setup().get();
    }

    /** The fragment of this type once it is the one shown in the booking screen's container. */
    public static <T extends Fragment> T shown(BookingActivity activity, Class<T> type) {
        AppTest.await(type.getSimpleName(), () -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.fl_booking_contatiner))
                && activity.getSupportFragmentManager().findFragmentById(R.id.fl_booking_contatiner).getView() != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.fl_booking_contatiner));
    }

    public static FragmentBookingViewBinding bookingView(BookingActivity activity) {
        return ReflectionHelpers.getField(shown(activity, BookingViewFragment.class), "binding");
    }

    public static BookingDetailModel model(Fragment fragment) {
        return ReflectionHelpers.getField(fragment, "bookingDetailModel");
    }

    public static GoogleMap map(BookingActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) shown(activity, BookingViewFragment.class).getChildFragmentManager().findFragmentById(R.id.map_booking))
                .getMapAsync(m -> map[0] = m);
        AppTest.await("the map", () -> map[0] != null);
        return map[0];
    }

    /** Waits for the route on the map and the truck types priced for it (above their base fare). */
    public static List<LayoutTruckTypeBinding> awaitRoutePrices(BookingActivity activity) {
        GoogleMap map = map(activity);
        AppTest.await("the route and its prices", () -> {
            if (map.getPolylines().isEmpty()) return false;
            List<LayoutTruckTypeBinding> rows = rows(bookingView(activity).inBottom.rvTruckList);
            for (LayoutTruckTypeBinding row : rows) {
                if (row.getTruckType().getEstFareMin() <= Integer.parseInt(row.getTruckType().getFare())) return false;
            }
            return !rows.isEmpty();
        });
        return rows(bookingView(activity).inBottom.rvTruckList);
    }

    public static void chooseTruck(BookingActivity activity, String name) {
        RecyclerView list = bookingView(activity).inBottom.rvTruckList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((LayoutTruckTypeBinding) DataBindingUtil.getBinding(row(list, i))).tvTruckName.getText().toString().equals(name)) {
                row(list, i).performClick();
                return;
            }
        }
        throw new AssertionError("no truck type " + name);
    }

    /** Taps the goods row, then the goods of this name in the list the server gives. */
    public static void chooseGoods(BookingActivity activity, String name) {
        bookingView(activity).inBottom.rlGoods.performClick();
        FragmentSelectGoodsTypeBinding goods = ReflectionHelpers.getField(shown(activity, SelectGoodsTypeFragment.class), "binding");
        AppTest.await("the goods list", () -> goods.rvGoodList.getAdapter().getItemCount() > 0);
        List<LayoutGoodsTypeItemBinding> rows = rows(goods.rvGoodList);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).tvGoodTitle.getText().toString().equals(name)) {
                row(goods.rvGoodList, i).performClick();
                shown(activity, BookingViewFragment.class);
                return;
            }
        }
        throw new AssertionError("no goods " + name);
    }

    /** Taps the receiver row of a drop; the contact dialog that opens. */
    public static AddContactInfoDialogFragment openContact(BookingActivity activity, int drop) {
        row(bookingView(activity).inBottom.rvDropContactList, drop).performClick();
        AppTest.await("the contact dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("Add Contact Info") != null);
        return (AddContactInfoDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Add Contact Info");
    }

    public static LayoutAddContactInfoDialogBinding contactView(AddContactInfoDialogFragment dialog) {
        return ReflectionHelpers.getField(dialog, "binding");
    }

    /** Types a receiver for a drop and taps Done. */
    public static void typeContact(BookingActivity activity, int drop, String name, String mobile) {
        AddContactInfoDialogFragment dialog = openContact(activity, drop);
        contactView(dialog).etName.setText(name);
        contactView(dialog).etMobile.setText(mobile);
        contactView(dialog).tvDone.performClick();
        AppTest.await("the contact dialog closed", () -> activity.getSupportFragmentManager().findFragmentByTag("Add Contact Info") == null);
    }

    /**
     * From the booking screen to the price screen: the route priced, the truck type, goods and a
     * receiver for every drop, then Confirm; returns once the fare is shown.
     */
    public static FragmentPricingScreenBinding toPricing(BookingActivity activity, String truck) {
        awaitRoutePrices(activity);
        chooseTruck(activity, truck);
        chooseGoods(activity, "Electronics");
        for (int i = 0; i < model(shown(activity, BookingViewFragment.class)).getPlaceModelList().size(); i++) {
            typeContact(activity, i, "Receiver " + i, "987650000" + i);
        }
        bookingView(activity).inBottom.tvConfirm.performClick();
        return pricing(activity);
    }

    /** The price screen once its fare is shown. */
    public static FragmentPricingScreenBinding pricing(BookingActivity activity) {
        PricingScreenFragment fragment = shown(activity, PricingScreenFragment.class);
        AppTest.await("the fare", () -> model(fragment).getFareDetailsModel() != null
                && ((FragmentPricingScreenBinding) ReflectionHelpers.getField(fragment, "binding")).tvTotal.getText().length() > 0);
        return ReflectionHelpers.getField(fragment, "binding");
    }

    /** Credits the signed-in user as a paid top-up does: the app's initiatePayment call, then the payment set paid. */
    public static void topUp(double amount) throws Exception {
        PaymentRequestModel request = new PaymentRequestModel();
        request.setAmount(amount);
        request.setPurpose("Payment to M-Credits");
        request.setOrderId("M-TU" + System.nanoTime());
        RetrofitClient.getRetrofitApiService().initiatePayment(request).execute();
        TestPayments.markPaymentPaid(AppTest.server(), request.getOrderId());
    }

    /**
     * Plays the payment page the screen has loaded, as the WebView's engine would: fetches it from
     * the stand-in gateway and starts the page it redirects to. Returns that page's URL.
     */
    public static String gatewayRedirect(PaymentActivity screen) throws Exception {
        WebView page = ((ActivityPaymentBinding) ReflectionHelpers.getField(screen, "binding")).wvPayment;
        HttpURLConnection gateway = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        gateway.setInstanceFollowRedirects(false);
        String next = gateway.getHeaderField("Location");
        gateway.disconnect();
        shadowOf(page).getWebViewClient().onPageStarted(page, next, null);
        return next;
    }

    /** Installs the UPI app the app sends its payments to (its answers are played by the tests). */
    public static void installUpiApp() {
        ComponentName upiApp = new ComponentName("com.google.android.apps.nbu.paisa.user", "com.google.android.apps.nbu.paisa.user.PayActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(upiApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        packages.addIntentFilterForActivity(upiApp, filter);
    }

    /** Waits until no request of the app is under way and the answers have been handled. */
    public static void settle() {
        OkHttpClient client = (OkHttpClient) ReflectionHelpers.<Retrofit>getStaticField(RetrofitClient.class, "retrofit").callFactory();
        do {
            AppTest.await("the server's answers", () -> client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (client.dispatcher().runningCallsCount() > 0);
    }

    /** Steps a test plays while some of the app's calls fail. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Plays the steps with the app's calls of this API method failing as with no network (the
     * connection refused); its other calls still reach the server.
     */
    public static void offline(String method, Steps steps) throws Exception {
        RetrofitApiService online = RetrofitClient.getRetrofitApiService();
        RetrofitApiService refused = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(JacksonConverterFactory.create()).build().create(RetrofitApiService.class);
        ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofitApiService", Proxy.newProxyInstance(RetrofitApiService.class.getClassLoader(),
                new Class<?>[]{RetrofitApiService.class}, (proxy, call, args) -> call.invoke(call.getName().equals(method) ? refused : online, args)));
        try {
            steps.run();
        } finally {
            ReflectionHelpers.setStaticField(RetrofitClient.class, "retrofitApiService", online);
        }
    }

    /** The "ride scheduled" dialog of a later booking, once it shows. */
    public static Dialog scheduledDialog() {
        AppTest.await("the scheduled dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the alert now showing (loaders that came and went after it aside), or null. */
    public static String alertMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View message = shown.get(i).findViewById(android.R.id.message);
            if (shown.get(i).isShowing() && message != null) return ((TextView) message).getText().toString();
        }
        return null;
    }

    /** Frees the drivers of trips booked in a test, so the next tests find trucks. */
    public static void completeTrips(List<String> tripIds) {
        for (String id : tripIds) {
            while (!Arrays.asList("COMPLETED", "PENDING", "CANCELLED").contains(AppTest.server().tripStatus(id))) {
                AppTest.server().advanceTrip(id);
            }
        }
    }
}
