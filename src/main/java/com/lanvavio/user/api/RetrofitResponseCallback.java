package com.lanvavio.user.api;

import android.support.annotation.NonNull;

/**
 * Callback class for listening api response
 */
public interface RetrofitResponseCallback<T> {
    /**
     * @param errorResponse error
     */
    void onError(RetrofitErrorResponse errorResponse);

    /**
     * @param response Success Object
     */
    void onSuccess(@NonNull T response);
}
