/*
 * Drives the app's request managers for login, OTP, truck prices, booking and trip details against
 * the server AppTest provides. Each listener is a dynamic proxy that records the arguments of
 * every call by method name into one shared map. A test fires a request, then answer waits until
 * the expected callback or onError has been recorded and returns the callback's first argument.
 * The assertions then read the same fields the screens read. Each test first sets up its session
 * through AppTest (freshSession or signIn) before sending requests.
 */
package com.lanvavio.user.api;

import android.app.Application;

import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.booking.manager.BookingViewRequestManagerImpl;
import com.lanvavio.user.screens.booking.model.BookingResponseModel;
import com.lanvavio.user.screens.booking.model.TruckPriceRequestModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.booking.presenter.BookingViewResponseListener;
import com.lanvavio.user.screens.bookingConfirmation.manager.ConfirmedBookingRequestManagerImpl;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.presenter.ConfirmedBookingResponseListener;
import com.lanvavio.user.screens.login.manager.LoginRequestManagerImpl;
import com.lanvavio.user.screens.login.model.LoginRequestModel;
import com.lanvavio.user.screens.login.presenter.ILoginResponseListener;
import com.lanvavio.user.screens.otpView.dialog.manager.OtpVerificationRequestManagerImpl;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.otpView.dialog.presenter.OtpResponseListener;
import com.lanvavio.user.screens.pricing.manager.PricingRequestManagerImpl;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
import com.lanvavio.user.screens.pricing.presenter.PricingResponseListener;
import com.lanvavio.user.screens.trips.manager.TripDetailsRequestManagerImpl;
import com.lanvavio.user.screens.trips.presenter.TripDetailsResponseListener;
import com.lanvavio.user.testing.AppTest;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's own request managers against the stand-in server: the answers reach their listeners as the screens read them. */
@RunWith(AppTestRunner.class)
public class StandInServerContractTest {

    /**
     * Robolectric's application, used as the context for every manager built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Keeps the arguments of each listener call by method name. */
    private final Map<String, Object[]> calls = new HashMap<>();

    /**
     * The proxy returns null for every call, which fits void callbacks; all proxies in a test
     * write into the same calls map, so a repeated method name overwrites the earlier arguments.
     */
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.put(method.getName(), args);
            return null;
        }));
    }

    /** Waits for the named listener call (failing on an onError meanwhile) and returns its first argument. */
    private Object answer(String method) {
        // The condition also accepts onError, so a failed request ends the wait at once instead of
        // running out AppTest.await's limit.
        AppTest.await(method, () -> calls.containsKey(method) || calls.containsKey("onError"));
        // The failure message carries onError's first argument, so a failing test shows the error
        // the app received.
        assertFalse("onError: " + (calls.containsKey("onError") ? calls.get("onError")[0] : ""), calls.containsKey("onError"));
        // The entry is removed rather than read, so a stale answer cannot satisfy a later wait for
        // the same method.
        return calls.remove(method)[0];
    }

    @Test
    public void loginThenOtpGiveSessionAndToken() {
        AppTest.freshSession();
        new LoginRequestManagerImpl(app, listener(ILoginResponseListener.class))
                .userLoginRegRequest(new LoginRequestModel(9876500001L, ""));
        answer("onSuccessLoginResponse");

        // The OTP is not typed in; it is taken from what the server holds for this number after
        // the login call, so verification uses a real code.
        String otp = AppTest.server().lastOtp("9876500001");
        new OtpVerificationRequestManagerImpl(app, listener(OtpResponseListener.class))
                .verifyOtp(new OtpRequestBean(9876500001L, otp, ""));
        // The listener receives the whole RetrofitApiResponse, which carries the auth token beside
        // the user data.
        RetrofitApiResponse<UserSessionModel> verified = (RetrofitApiResponse<UserSessionModel>) answer("onSuccessVerificationResponse");
        assertNotNull(verified.getAuth_token());
        assertEquals("9876500001", verified.getData().getMobile_number());
        assertNotNull(verified.getData().getId());
        // A number that has just been registered has no name yet, so the server is expected to set
        // redirect.
        assertTrue("a user without a name goes on to registration", verified.getData().getRedirect());
    }

    @Test
    public void priceEstimateForRoute() throws Exception {
        // signIn gives the session a token first, since pricing is requested as a signed-in user.
        AppTest.signIn("9876500002");
        TruckPriceRequestModel route = new TruckPriceRequestModel();
        route.setTruckIds(new String[]{"vt-ape", "vt-tata-ace"});
        route.setDistance(8.5);
        route.setDuration(25);
        new BookingViewRequestManagerImpl(app, listener(BookingViewResponseListener.class)).gerTruckPrices(route);

        // The list is expected in the order of truckIds, with vt-ape first.
        RetrofitApiResponse<BookingResponseModel> prices = (RetrofitApiResponse<BookingResponseModel>) answer("onSuccessTruckPriceListing");
        ArrayList<TruckTypeInfoModel> list = prices.getData().getTruckTypeInfoModelArrayListWithPrice();
        assertEquals(2, list.size());
        assertEquals("vt-ape", list.get(0).getCarrierId());
        // base 150 + 12/km x 8.5 km + 1/min x 25 min
        assertEquals(277, list.get(0).getEstFareMin());
        // The second type's rates are not pinned; it only has to price above the first, whose fare
        // works out as 150 + 102 + 25 = 277.
        assertTrue(list.get(1).getEstFareMin() > list.get(0).getEstFareMin());
    }

    @Test
    public void bookingMadeAndReadBack() throws Exception {
        AppTest.signIn("9876500003");
        BookingPriceRequestModel booking = new BookingPriceRequestModel();
        booking.setCarrier("vt-tata-ace");
        booking.setDistance(8.5);
        booking.setDuration(25);
        booking.setLatFrom(13.0827);
        booking.setLngFrom(80.2750);
        booking.setFromAddress("Chennai Central");
        StopDetailsModel stop = new StopDetailsModel();
        stop.setLatTo(13.0418);
        stop.setLngTo(80.2341);
        stop.setToAddress("T. Nagar");
        stop.setName("Receiver");
        stop.setMobileNumber("9876500099");
        ArrayList<StopDetailsModel> stops = new ArrayList<>();
        stops.add(stop);
        booking.setStops(stops);
        booking.setPaymentMode("CASH");
        booking.setGoodsId("gd-furniture");
        // Payment mode CASH, so the booking needs no payment step before it is confirmed.
        new PricingRequestManagerImpl(app, listener(PricingResponseListener.class)).confirmBookingRequest(booking);
        ConfirmedTripDetailModel made = ((RetrofitApiResponse<ConfirmedTripDetailModel>) answer("onSuccessBookingConfirmed")).getData();
        // The first answer must already be CONFIRMED with a driver, because nothing waits for a
        // later state.
        assertEquals("CONFIRMED", made.getStatus());
        assertNotNull("a driver is assigned", made.getDriver());

        // The trip is read back by made.get_id(), while the comparison below uses getBookingId, so
        // the two ids are separate fields of the model.
        new TripDetailsRequestManagerImpl(app, listener(TripDetailsResponseListener.class)).getTransitsDetailsRequest(made.get_id());
        ConfirmedTripDetailModel read = ((RetrofitApiResponse<ConfirmedTripDetailModel>) answer("onSuccessTransitsDetails")).getData();
        assertEquals(made.getBookingId(), read.getBookingId());
        assertEquals("Chennai Central", read.getFromAddress());
        assertEquals("T. Nagar", read.getStops().get(0).getToAddress());
        assertEquals("Receiver", read.getStops().get(0).getName());
        assertEquals(made.getDriver().getMobileNumber(), read.getDriver().getMobileNumber());
        assertEquals("vt-tata-ace", read.getTruckTypeInfoModel().get_id());
        // Totals are compared with a 0.001 tolerance, as assertEquals does for floating-point
        // values.
        assertEquals(made.getFareDetails().getTotal(), read.getFareDetails().getTotal(), 0.001);
    }

    @Test
    public void unknownTokenReachesAppAsInvalidAuth() {
        // The token saved here is the one the request sends, and the server does not know it.
        AppTest.freshSession().savePreference("authentication_token", "no-such-token");
        new ConfirmedBookingRequestManagerImpl(app, listener(ConfirmedBookingResponseListener.class)).getTransitsDetailsRequest("trip-1");
        // Only onError is awaited, because no success is expected and answer would fail on
        // onError.
        AppTest.await("onError", () -> calls.containsKey("onError"));
        // This listener's onError gets the server's error code itself as its first argument, so it
        // is compared to the plain string.
        assertEquals("INVALID_AUTH", calls.get("onError")[0]);
    }
}
