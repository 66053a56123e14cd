/*
 * Callbacks the presenter uses to hand results to the coupons screen: the unwrapped coupon list, a
 * validated coupon, or an error message.
 */
package com.lanvavio.user.screens.coupons.view;

import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;

import java.util.ArrayList;

public interface ApplyCouponsViewListener {

    public void onSuccessCouponsList(ArrayList<CouponDetailsBean> couponDetails);

    public void onSuccessValidCoupon(CouponDetailsBean couponDetail);

    public void onError(String error);
}
