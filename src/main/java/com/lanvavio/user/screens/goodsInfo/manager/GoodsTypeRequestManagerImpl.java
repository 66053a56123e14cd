/*
 * Fetches the goods type list for a search text through the Retrofit API service and turns the
 * result into calls on a response listener. A body without an error flag goes to
 * onSuccessGoodsTypeList. An error flag in the body, or a transport failure, goes to onError as a
 * message string. The call is queued asynchronously, so the listener is called back later.
 */
package com.lanvavio.user.screens.goodsInfo.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.goodsInfo.presenter.GoodsTypeResponseListener;

public class GoodsTypeRequestManagerImpl implements IGoodsTypeRequestManager {
    private Context context;
    private GoodsTypeResponseListener responseListener;

    public GoodsTypeRequestManagerImpl(Context context, GoodsTypeResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void getGoodsTypeListRequest(String searchText) {
        RetrofitClient.getRetrofitApiService().getGoodsTypeList(searchText)
                .enqueue(new RetrofitResponse(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse responseObject) {
                // A response that reaches onSuccess can still carry an error flag; in that case
                // its detail text becomes the error message.
                if (!responseObject.isError()) {
                    responseListener.onSuccessGoodsTypeList(responseObject);
                } else {
                    responseListener.onError(responseObject.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse retrofitErrorResponse) {
                // Uses the failure's own message when one is present; otherwise errorCode is read
                // as a string resource id and resolved through the context.
                responseListener.onError(retrofitErrorResponse.getErrorMessage() == null ?
                        context.getString(retrofitErrorResponse.getErrorCode()) : retrofitErrorResponse.getErrorMessage());
            }
        }));
    }
}
