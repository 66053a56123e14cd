/*
 * Sits between the coupons fragment and the request manager. Each request shows the loader and
 * then hands off to the manager, which calls back into this presenter as its response listener.
 * Success callbacks hide the loader and pass only the unwrapped payload to the view. Errors pass
 * the message on and then hide the loader.
 */
package com.lanvavio.user.screens.coupons.presenter;

import android.app.Activity;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.coupons.manager.CouponsRequestManagerImpl;
import com.lanvavio.user.screens.coupons.manager.ICouponsRequestManager;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;
import com.lanvavio.user.screens.coupons.view.ApplyCouponsViewListener;
import com.lanvavio.user.utils.UserLoader;

import java.util.ArrayList;

public class CouponsPresenterImpl implements ICouponsPresenter, CouponsResponseListener {

    private ICouponsRequestManager requestManager;
    private ApplyCouponsViewListener viewListener;
    private Activity activity;
    private UserLoader loader;

    public CouponsPresenterImpl(Activity activity,ApplyCouponsViewListener viewListener){
        this.activity =  activity;
        this.viewListener = viewListener;
        // Passing this as the listener routes every manager result back into the three callbacks
        // below.
        requestManager = new CouponsRequestManagerImpl(activity,this);
        loader = new UserLoader(activity);

    }

    @Override
    public void getCouponList() {
        // Shown before the request starts; each callback below dismisses it, whether the request
        // succeeds or fails.
        loader.show();
        requestManager.getCouponsListRequest();
    }

    @Override
    public void validCouponCode(String couponCode) {
        loader.show();
        requestManager.validateCouponCodeRequest(couponCode);
    }

    @Override
    public void onSuccessCouponList(RetrofitApiResponse<ArrayList<CouponDetailsBean>> data) {
        loader.dismiss();
        // getData strips the response wrapper, so the view receives only the coupon list.
        viewListener.onSuccessCouponsList(data.getData());
    }

    @Override
    public void onSuccessValidCouponCode(RetrofitApiResponse<CouponDetailsBean> data) {
        loader.dismiss();
        viewListener.onSuccessValidCoupon(data.getData());
    }

    @Override
    public void onError(String error) {
        viewListener.onError(error);
        loader.dismiss();
    }
}
