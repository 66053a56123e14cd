package com.lanvavio.user.api;

import com.lanvavio.user.appPreferences.UserSessionModel;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingResponseModel;
import com.lanvavio.user.screens.booking.model.TruckPriceRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedRequestModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedResponseModel;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.changePassword.model.ChangePasswordRequestBean;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;
import com.lanvavio.user.screens.driverRating.DriverRateRequest;
import com.lanvavio.user.screens.fullDayBooking.model.PackagesList;
import com.lanvavio.user.screens.fullDayBookingScreen.modal.FullDayTruckPriceRequestModal;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoResponse;
import com.lanvavio.user.screens.home.model.HomeRequestModel;
import com.lanvavio.user.screens.home.model.HomeResponseModel;
import com.lanvavio.user.screens.home.model.MyLatLng;
import com.lanvavio.user.screens.inviteReferral.model.SendInviteRequest;
import com.lanvavio.user.screens.login.model.LoginRequestModel;
import com.lanvavio.user.screens.otpView.dialog.model.OtpRequestBean;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.payment.model.PaymentListResponseModel;
import com.lanvavio.user.screens.pricing.model.BookingPriceRequestModel;
import com.lanvavio.user.screens.pricing.model.FareDetailsModel;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.screens.profile.model.ProfileRequestModel;
import com.lanvavio.user.screens.profile.model.ProfileResponseModel;
import com.lanvavio.user.screens.register.model.GoogleSignUpRequest;
import com.lanvavio.user.screens.register.model.RegisterRequestBean;
import com.lanvavio.user.screens.trips.model.TripDetailsModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit Api service
 */
public interface RetrofitApiService {

    /**
     * @param userBean for user login
     * @return user session
     */
    @POST("users/login")
    Call<RetrofitApiResponse<UserSessionModel>> userLogin(@Body LoginRequestModel userBean);

    /**
     * This takes the same request and returns the same session type as userLogin. Only the path
     * differs, so the server chooses its behaviour by the /v1 suffix. As with every path here,
     * there is no leading slash. Retrofit resolves these paths under the base URL's /api/ segment;
     * a path starting with "/" would replace that segment instead. Several other calls are paired
     * the same way: verifyOtp with verifyOtpUser and resendOtp with resendOtpNew. In each pair the
     * only difference is the /v1 suffix.
     */
    @POST("users/login/v1")
    Call<RetrofitApiResponse<UserSessionModel>> userLoginRegRequest(@Body LoginRequestModel userBean);

    /**
     * @param registerRequestBean for user register
     * @return user session
     */
    @POST("users/signup")
    Call<RetrofitApiResponse<UserSessionModel>> userSignup(@Body RegisterRequestBean registerRequestBean);

    /**
     * @param registerRequestBean for user update
     * @return user session
     */
    @POST("users/updateuser")
    Call<RetrofitApiResponse<UserSessionModel>> userupdate(@Body RegisterRequestBean registerRequestBean);

    /**
     * @param googleSignUpRequest for user register
     * @return user session
     */
    @POST("users/socialSignup")
    Call<RetrofitApiResponse<UserSessionModel>> googleSignUp(@Body GoogleSignUpRequest googleSignUpRequest);

    /**
     * @param googleSignUpRequest for user Login
     * @return user session
     */
    @POST("users/socialLogin")
    Call<RetrofitApiResponse<UserSessionModel>> googleSignIn(@Body GoogleSignUpRequest googleSignUpRequest);

    /**
     * get packages list
     *
     * @return PackagesList
     */
    @GET("users/getpackages?")
    Call<RetrofitApiResponse<PackagesList>> getPackagesList(@Query("skip") String skip, @Query("limit") String limit,
                                                            @Query("lat") String lat, @Query("lng") String lng);

    /**
     * verify otp
     *
     * @param request otp request
     * @return user session
     */
    @POST("users/verifyOtp")
    Call<RetrofitApiResponse<UserSessionModel>> verifyOtp(@Body OtpRequestBean request);

    /**
     * verify otp
     *
     * @param request otp request
     * @return user session
     */
    @POST("users/verifyOtp/v1")
    Call<RetrofitApiResponse<UserSessionModel>> verifyOtpUser(@Body OtpRequestBean request);

    /**
     * resendOtp to verify
     *
     * @param otpRequest otprequest
     * @return user session
     */
    @POST("users/resendOtp")
    Call<RetrofitApiResponse<UserSessionModel>> resendOtp(@Body OtpRequestBean otpRequest);

    /**
     * resendOtp to verify
     *
     * @param otpRequest otprequest
     * @return user session
     */
    @POST("users/resendOtp/v1")
    Call<RetrofitApiResponse<UserSessionModel>> resendOtpNew(@Body OtpRequestBean otpRequest);

    /**
     * change password
     *
     * @param changePasswordRequest changePasswordRequest
     * @return user session
     */
    @POST("users/updatePassword")
    Call<RetrofitApiResponse<UserSessionModel>> changePassword(@Body ChangePasswordRequestBean changePasswordRequest);

    /**
     * @param forgotRequest for forgot password api
     * @return user session
     */
    @POST("users/forgetPasswordOtp")
    Call<RetrofitApiResponse<UserSessionModel>> forgotPassword(@Body OtpRequestBean forgotRequest);

    @Multipart
    @POST("users/files")
    Call<RetrofitApiResponse<ProfileResponseModel>> uploadFile(@Part MultipartBody.Part file);

    /**
     * @param currentLat latitude
     * @param currentLng longitude
     * @return response
     */
    @POST("nearbyvehicles?")
    Call<RetrofitApiResponse<HomeResponseModel>> nearByVehicles(@Query("lat") String currentLat, @Query("lng") String currentLng);

    /**
     * @param myLatLngList locations of the trip
     * @return response
     */
    @POST("nearbyvehicles?")
    Call<RetrofitApiResponse<HomeResponseModel>> nearByVehiclesByMultipleLocations(@Query("lat") String currentLat,
                                                                                   @Query("lng") String currentLng,
                                                                                   @Query("packageId") String packageId,
                                                                                   @Body List<MyLatLng> myLatLngList);

    /**
     * @param myLatLngList locations of the trip
     * @return response
     */
    @POST("nearbyvehicles?")
    Call<RetrofitApiResponse<BookingResponseModel>> nearByVehiclesByMultipleLocationsBookingModel(@Query("lat") String currentLat,
                                                                                                  @Query("lng") String currentLng,
                                                                                                  @Body List<MyLatLng> myLatLngList);


    /**
     * @param packageId package id
     * @return response
     */
    @GET("nearbyvehicles?")
    Call<RetrofitApiResponse<BookingResponseModel>> getNearByVehiclesWithPackageID(@Query("lat") String currentLat,
                                                                                   @Query("lng") String currentLng,
                                                                                   @Query("packageId") String packageId);

    /**
     * @param model
     * @return Response
     */
    @POST("initiateGooglePay")
    Call<RetrofitApiResponse<String>> initiateGPayPayment(@Body PaymentRequestModel model);

    /**
     * @param model
     * @return Response
     */
    @POST("updategooglepaystatus")
    Call<RetrofitApiResponse<String>> googlePaySuccessFailure(@Body GpayPayment model);


    /**
     * @param model
     * @return Response
     */
    @POST("booklater")
    Call<RetrofitApiResponse<String>> bookLater(@Body BookingPriceRequestModel model);

    /**
     * @param model
     * @return Response
     */
    @POST("initiatePayment")
    Call<RetrofitApiResponse<String>> initiatePayment(@Body PaymentRequestModel model);

    /**
     * @param lat latitude
     * @param lng longitude
     * @return Response
     */
    @GET("users/nearbyDrivers?")
    Call<RetrofitApiResponse<HomeResponseModel>> getNearbyTrucks(@Query("lat") String lat, @Query("long") String lng);

    /**
     * @param searchText
     * @return goods types
     */
    @GET("getItems?")
    Call<RetrofitApiResponse<GoodsInfoResponse>> getGoodsTypeList(@Query("search") String searchText);

    /**
     * @return transit list
     */
    @GET("users/transitHistory?")
    Call<RetrofitApiResponse<TripDetailsModel>> getTransitList(@Query("skip") String skip, @Query("limit") String limit);

    /**
     * @return logout
     */
    @FormUrlEncoded
    @POST("logout")
    Call<RetrofitApiResponse> logout(@Field("pushId") String pushId);

    /**
     * @return transitDetails
     */
    @GET("users/getTransit?")
    Call<RetrofitApiResponse<ConfirmedTripDetailModel>> getTransitsDetails(@Query("transitId") String transitId);

    /**
     * @return userBalance
     */
    @GET("users/balance")
    Call<RetrofitApiResponse<MCreditsModel>> getUserBalance();

    /**
     * @param model
     * @return Response
     */
    @PUT("updateFCM")
    Call<RetrofitApiResponse> updateFcmToken(@Body HomeRequestModel model);

    /**
     * @param requestModel for confirm booking
     * @return transit
     */
    @POST("transits")
    Call<RetrofitApiResponse<ConfirmedTripDetailModel>> confirmBooking(@Body BookingPriceRequestModel requestModel);

    /**
     * @param requestModel for user cancel
     * @return transit
     */
    @POST("users/cancelRide")
    Call<RetrofitApiResponse> cancelRide(@Body ConfirmedRequestModel requestModel);

    /**
     * @param bookingPriceRequestModel model
     * @return FareResponseModel
     */
    @POST("prices/breakups")
    Call<RetrofitApiResponse<FareDetailsModel>> getFareDetails(@Body BookingPriceRequestModel bookingPriceRequestModel);

    /**
     * @param truckPriceRequestModel model
     * @return FareResponseModel
     */
    @POST("prices")
    Call<RetrofitApiResponse<BookingResponseModel>> getFareListing(@Body TruckPriceRequestModel truckPriceRequestModel);

    /**
     * @param truckPriceRequestModel model
     * @return FareResponseModel
     */
    @POST("prices")
    Call<RetrofitApiResponse<BookingResponseModel>> getFullDayFareListing(@Body FullDayTruckPriceRequestModal truckPriceRequestModel);

    /**
     * @return cancelReasonList
     */
    @GET("users/reasonsList")
    Call<RetrofitApiResponse<ConfirmedResponseModel>> getCancelReasonList();

    /**
     * @return paymentList
     */
    @GET("users/transaction?")
    Call<RetrofitApiResponse<PaymentListResponseModel>> getPaymentList(@Query("skip") String skip, @Query("limit") String limit);

    /**
     * @param model
     * @return Response
     */
    @POST("inviteUsers")
    Call<RetrofitApiResponse<String>> inviteUsers(@Body SendInviteRequest model);

    /**
     * @return addLocation
     */
    @POST("users/addLocation")
    Call<RetrofitApiResponse> addFavoriteLocation(@Body PlaceModel placeModel);

    /**
     * @return getLocation
     */
    @GET("users/getLocation")
    Call<RetrofitApiResponse<ArrayList<PlaceModel>>> getFavoriteList();

    /**
     * @return removeLocation
     */
    @DELETE("users/removeFavouriteLocation")
    Call<RetrofitApiResponse> removeFavoriteLocation(@Query("place_id") String placeId);

    /**
     * @param requestBean
     * @return response
     */
    @POST("users/ratedriver")
    Call<RetrofitApiResponse> rateDriver(@Body DriverRateRequest requestBean);

    /**
     * @return updateProfile
     */
    @PUT("users/updateProfile")
    Call<RetrofitApiResponse> updateProfile(@Body ProfileRequestModel profileRequestModel);

    /**
     * @return getCouponsList
     */
    @GET("users/promocodes")
    Call<RetrofitApiResponse<ArrayList<CouponDetailsBean>>> getCouponsList();

    /**
     * @param promoCodeName add coupon
     * @return coupon details
     */
    @GET("users/verifyPromoCode?")
    Call<RetrofitApiResponse<CouponDetailsBean>> verifyCoupon(@Query("promoCodeName") String promoCodeName);

}
