package com.lanvavio.user.testing;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.lanvavio.stub.server.StubServer;
import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.appPreferences.IUserSessionManager;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.fullDayBooking.view.FullDayDetailFragment;
import com.lanvavio.user.screens.fullDayBookingConfirmation.FullDayConfirmedBookingActivity;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.home.view.HomeMapFragment;
import com.lanvavio.user.screens.login.model.LoginRequestModel;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.trips.view.TripDetailsActivity;
import com.lanvavio.user.socket.SocketManager;
import com.lanvavio.user.testrunner.AppTestRunner;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import retrofit2.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the app's tests: the stand-in server, a fresh session store, waiting, signing in. */
public final class AppTest {

    private AppTest() {
    }

    public static StubServer server() {
        return AppTestRunner.server();
    }

    /**
     * The session manager keeps its preferences in static fields that outlive a test's
     * application; drop them so this test's application opens its own. The support library's
     * LocalBroadcastManager is static too: a fresh one keeps the receivers of screens earlier tests
     * left open (e.g. a home map fragment with no location yet) out of this test's broadcasts.
     * Likewise the app's other process-wide state starts as in a new process: the socket manager
     * (its sockets closed, so their threads post nothing into this test) and the screens'
     * "showing" flags, which a screen an earlier test left open would keep set and so take this
     * test's push messages.
     */
    public static IUserSessionManager freshSession() {
        try {
            for (String name : new String[]{"mSharedPreferences", "mEditor", "sessionManager"}) {
                Field field = UserSessionManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            Field sockets = SocketManager.class.getDeclaredField("instance");
            sockets.setAccessible(true);
            SocketManager open = (SocketManager) sockets.get(null);
            if (open != null) {
                open.closeConnection();
                open.closeTripConnection();
                sockets.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HomeActivity.viewVisibility = false;
        HomeMapFragment.viewVisibility = false;
        FullDayDetailFragment.viewVisibility = false;
        ConfirmedBookingActivity.viewVisibility = false;
        FullDayConfirmedBookingActivity.viewVisibility = false;
        TripDetailsActivity.viewVisibility = false;
        return UserSessionManagerImpl.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /**
     * Waits until none of the app's calls to the server is under way and their answers have been
     * handled, so that no late answer lands after the test's next step. OkHttp names the thread
     * running a call after the call's server (the sockets have a port of their own).
     */
    public static void settle() {
        String calls = "OkHttp " + System.getProperty("lanvavio.api.url").replaceAll("^(\\w+://[^/]+)/.*", "$1") + "/";
        await("the app's calls", () -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith(calls)) return false;
            }
            return shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /**
     * Signs in with the server's OTP, as the login screen does, and stores the token and session
     * the way LoginActivity.onSuccessfulLogin does. Returns the session.
     */
    public static UserSessionModel signIn(String mobile) throws Exception {
        IUserSessionManager session = freshSession();
        UserSessionManagerImpl.setFirstInstalled(false);
        RetrofitClient.getRetrofitApiService().userLoginRegRequest(new LoginRequestModel(Long.parseLong(mobile), "")).execute();
        Response<RetrofitApiResponse<UserSessionModel>> verified = RetrofitClient.getRetrofitApiService()
                .verifyOtpUser(new OtpRequestBean(Long.parseLong(mobile), server().lastOtp(mobile), "")).execute();
        UserSessionModel model = verified.body().getData();
        model.setAuth_token(verified.headers().get("Authorization"));
        UserSessionManagerImpl.setMobileNo(mobile);
        session.savePreference("authentication_token", model.getAuth_token());
        session.saveUserSession(model);
        return model;
    }
}
