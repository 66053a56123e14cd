/*
 * Sends the two coupon network calls, fetching the coupon list and verifying a typed code,
 * asynchronously through the shared Retrofit service. Each outcome goes to one
 * CouponsResponseListener. A response that arrives but carries an error flag counts as a failure,
 * and the server's detail text is passed to onError. Transport failures use the error's message
 * when present; otherwise a string resource is looked up by error code through the held Context.
 * Results arrive after enqueue returns, so the listener and context must stay usable until then.
 */
package com.lanvavio.user.screens.coupons.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;
import com.lanvavio.user.screens.coupons.presenter.CouponsResponseListener;

import java.util.ArrayList;

import retrofit2.Call;

public class CouponsRequestManagerImpl implements ICouponsRequestManager {

    private CouponsResponseListener responseListener;
    private Context context;

    public CouponsRequestManagerImpl(Context context,CouponsResponseListener responseListener){

        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public void getCouponsListRequest() {
        // enqueue returns immediately; the RetrofitResponse wrapper later calls exactly one of
        // onSuccess or onError below.
        Call<RetrofitApiResponse<ArrayList<CouponDetailsBean>>> couponListCall = RetrofitClient.getRetrofitApiService().getCouponsList();
        couponListCall.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse<ArrayList<CouponDetailsBean>>>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse<ArrayList<CouponDetailsBean>> data) {
                // A delivered body can still be a server-side rejection, so the flag decides
                // between the success and error paths.
                if(!data.isError()) {
                    responseListener.onSuccessCouponList(data);
                }else{
                    responseListener.onError(data.getDetail());

                }
            }

            @Override
            public void onError(RetrofitErrorResponse error) {
                // When no message is given, the error code is passed to Context.getString, so in
                // that case it must be a valid string resource id.
                responseListener.onError(error.getErrorMessage() == null ?
                        context.getString(error.getErrorCode()) : error.getErrorMessage());
            }
        }));
    }

    @Override
    public void validateCouponCodeRequest(String couponCode) {
        // The code is sent as given; the fragment only checks that it is not empty.
        Call<RetrofitApiResponse<CouponDetailsBean>> couponVerifyCall = RetrofitClient.getRetrofitApiService().
                verifyCoupon(couponCode);
        couponVerifyCall.enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse<CouponDetailsBean>>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse<CouponDetailsBean> data) {
                if(!data.isError()) {
                    responseListener.onSuccessValidCouponCode(data);
               }else{
                    responseListener.onError(data.getDetail());

                }
            }

            @Override
            public void onError(RetrofitErrorResponse error) {
                responseListener.onError(error.getErrorMessage() == null ?
                        context.getString(error.getErrorCode()) : error.getErrorMessage());
            }
        }));
    }
}
