/*
 * Starts the coupon-list fetch or a coupon-code validation request.
 */
package com.lanvavio.user.screens.coupons.manager;

public interface ICouponsRequestManager {

   public void getCouponsListRequest();

   public void validateCouponCodeRequest(String couponCode);
}
