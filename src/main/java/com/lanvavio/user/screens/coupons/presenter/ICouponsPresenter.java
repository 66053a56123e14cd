/*
 * Actions the coupons screen asks for: load available coupons, or validate a typed code.
 */
package com.lanvavio.user.screens.coupons.presenter;

public interface ICouponsPresenter {

    public void getCouponList();

    public void validCouponCode(String couponCode);
}
