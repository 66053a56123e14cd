/*
 * Checks how RetrofitResponse turns a failed call into the error its callback receives, without
 * any network. Each helper builds a fresh Recorder and wraps it in a RetrofitResponse. It then
 * feeds in either a Retrofit error response through onResponse or an exception through onFailure,
 * with a null Call, and returns whatever onError stored. The expected mapping is: a detail in the
 * body wins over the code, an unparseable body gives no message, and the exception type picks the
 * string resource.
 */
package com.lanvavio.user.api;

import com.lanvavio.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lanvavio.user.testrunner.AppTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * How RetrofitResponse turns HTTP error bodies and transport failures into a RetrofitErrorResponse:
 * a server message when the body has one, else a string resource id.
 */
@RunWith(AppTestRunner.class)
public class RetrofitResponseTest {

    /**
     * Keeps the one error the callback receives.
     */
    private static class Recorder implements RetrofitResponseCallback<Object> {
        /**
         * Stays null unless onError runs, so a case where no error is reported fails with a
         * NullPointerException on the first read.
         */
        RetrofitErrorResponse error;

        @Override
        public void onError(RetrofitErrorResponse errorResponse) {
            error = errorResponse;
        }

        @Override
        public void onSuccess(Object response) {
            // Throwing here makes any error response that is mapped to a success fail the test at
            // once.
            throw new AssertionError("no success expected");
        }
    }

    private static RetrofitErrorResponse httpError(int code, String body) {
        Recorder recorder = new Recorder();
        // The HTML case also declares a JSON content type, so that case covers a body that claims
        // to be JSON but does not parse.
        Response<Object> response = Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
        // The Call is passed as null, so these cases pass only while onResponse does not use its
        // Call.
        new RetrofitResponse<Object>(recorder).onResponse(null, response);
        return recorder.error;
    }

    private static RetrofitErrorResponse failure(Throwable t) {
        Recorder recorder = new Recorder();
        new RetrofitResponse<Object>(recorder).onFailure(null, t);
        return recorder.error;
    }

    @Test
    public void httpErrorBodies() {
        RetrofitErrorResponse invalidAuth = httpError(401, "{\"code\":\"INVALID_AUTH\"}");
        assertEquals("INVALID_AUTH", invalidAuth.getErrorMessage());

        // With both code and detail in the body, the expected message is the detail.
        RetrofitErrorResponse withDetail = httpError(400, "{\"code\":\"BAD_OTP\",\"detail\":\"Invalid OTP.\"}");
        assertEquals("Invalid OTP.", withDetail.getErrorMessage());

        // A body that is not JSON gives a null message, and only the BAD_REQUEST resource id is
        // expected.
        RetrofitErrorResponse notJson = httpError(502, "<html>Bad gateway</html>");
        assertNull(notJson.getErrorMessage());
        assertEquals(R.string.BAD_REQUEST, notJson.getErrorCode());
    }

    @Test
    public void transportFailures() {
        // Both transport failures expect no message: a timeout maps to slowconnection and a
        // refused connection to internal_server_eror.
        RetrofitErrorResponse timeout = failure(new SocketTimeoutException("timeout"));
        assertNull(timeout.getErrorMessage());
        assertEquals(R.string.slowconnection, timeout.getErrorCode());

        RetrofitErrorResponse refused = failure(new ConnectException("Connection refused"));
        assertNull(refused.getErrorMessage());
        assertEquals(R.string.internal_server_eror, refused.getErrorCode());
    }
}
