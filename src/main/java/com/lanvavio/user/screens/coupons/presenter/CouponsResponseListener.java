/*
 * Results from the coupon request manager: one success method per request type, each receiving the
 * full response wrapper, and one shared error method taking a message string.
 */
package com.lanvavio.user.screens.coupons.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;

import java.util.ArrayList;

public interface CouponsResponseListener {

   public void onSuccessCouponList(RetrofitApiResponse<ArrayList<CouponDetailsBean>> data);

   public void onSuccessValidCouponCode(RetrofitApiResponse<CouponDetailsBean> data);

   public void onError(String error);
}
