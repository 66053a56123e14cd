/*
 * Retrofit Callback adapter passed to Call.enqueue. It copies an Authorization header into the
 * response body's auth token, turns JSON error bodies into messages, and maps transport exceptions
 * to string resource ids.
 */
package com.lanvavio.user.api;

import com.lanvavio.user.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes a Retrofit result to RetrofitResponseCallback. Successful HTTP responses go to onSuccess.
 * Error status codes, transport failures and responses that cannot be handled go to onError as a
 * RetrofitErrorResponse.
 */
public class RetrofitResponse<T> implements Callback<T> {

    private final String TAG = RetrofitResponse.class.getSimpleName();

    /**
     * Raw type, so onSuccess receives the body as a plain object.
     */
    RetrofitResponseCallback retrofitResponseCallback;

    public RetrofitResponse(final RetrofitResponseCallback retrofitResponseCallback) {
        this.retrofitResponseCallback = retrofitResponseCallback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                // With this header present, the body must be a RetrofitApiResponse. A null body or
                // another type throws here, and the catch block reports somethingwentwrong
                // instead.
                final String headerString = response.headers().get("Authorization");
                if (headerString != null) {
                    RetrofitApiResponse retrofitApiResponse = (RetrofitApiResponse) response.body();
                    retrofitApiResponse.setAuth_token(headerString);

                }
                retrofitResponseCallback.onSuccess(response.body());
            } else {
                // The error body is read as a string and parsed by getErrorDetail, which always
                // returns a response object.
                retrofitResponseCallback.onError(getErrorDetail(response.errorBody().string()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A body that cannot be read or used is still answered, so the caller does not wait on.
            RetrofitErrorResponse retrofitErrorResponse = new RetrofitErrorResponse();
            retrofitErrorResponse.setErrorCode(R.string.somethingwentwrong);
            retrofitResponseCallback.onError(retrofitErrorResponse);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A null throwable produces no callback at all.
        if (t != null) {
            t.printStackTrace();
            RetrofitErrorResponse retrofitErrorResponse = new RetrofitErrorResponse();

            // Connection refusal and unknown host both map to internal_server_eror, a timeout maps
            // to slowconnection, and anything else maps to somethingwentwrong.
            if (t instanceof ConnectException) {
                retrofitErrorResponse.setErrorCode(R.string.internal_server_eror);
            } else if (t instanceof UnknownHostException) {
                retrofitErrorResponse.setErrorCode(R.string.internal_server_eror);
            } else if (t instanceof SocketTimeoutException) {
                retrofitErrorResponse.setErrorCode(R.string.slowconnection);
            } else {
                retrofitErrorResponse.setErrorCode(R.string.somethingwentwrong);

            }
            retrofitResponseCallback.onError(retrofitErrorResponse);
        }
    }

    private RetrofitErrorResponse getErrorDetail(String errorString) {
        RetrofitErrorResponse retrofitErrorResponse = new RetrofitErrorResponse();
        try {
            // For example, {"code":"INVALID_AUTH"} gives the message INVALID_AUTH, while
            // {"code":"X","detail":"Y"} gives Y. Non-JSON text or a missing code or detail key
            // throws, which yields BAD_REQUEST with no message.
            final JSONObject errorObject = new JSONObject(errorString);

            // an invalid auth error keeps its code as the message, others use the detail text
            switch (errorObject.getString("code")) {
                case "INVALID_AUTH":
                    retrofitErrorResponse.setErrorMessage(errorObject.getString("code"));
                    break;
                default:
                    retrofitErrorResponse.setErrorMessage(errorObject.getString("detail"));
                    break;

            }

        } catch (Exception ex) {
            ex.printStackTrace();
            retrofitErrorResponse.setErrorCode(R.string.BAD_REQUEST);
        }

        return retrofitErrorResponse;
    }
}
