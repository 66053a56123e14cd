/*
 * Issues the booking screen's network requests through the shared Retrofit service. Each request
 * is enqueued asynchronously and wrapped in RetrofitResponse, and its result is reported to the
 * BookingViewResponseListener. A response whose isError flag is false goes to a success method,
 * one flagged as an error goes to onError with its detail, and a failed call goes to onError with
 * a message. Both truck list requests use onSuccessTruckTypeList, and both fare requests use
 * onSuccessTruckPriceListing.
 */
package com.lanvavio.user.screens.booking.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.api.RetrofitClient;
import com.lanvavio.user.api.RetrofitErrorResponse;
import com.lanvavio.user.api.RetrofitResponse;
import com.lanvavio.user.api.RetrofitResponseCallback;
import com.lanvavio.user.screens.booking.model.TruckPriceRequestModel;
import com.lanvavio.user.screens.booking.presenter.BookingViewResponseListener;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.screens.fullDayBookingScreen.modal.FullDayTruckPriceRequestModal;
import com.lanvavio.user.screens.home.model.MyLatLng;

import java.util.List;

public class BookingViewRequestManagerImpl implements IBookingViewRequestManager {

    /**
     * Used only to turn an error code into a string resource when no error message arrives.
     */
    private Context context;
    private BookingViewResponseListener responseListener;

    public BookingViewRequestManagerImpl(Context _context, BookingViewResponseListener _responseListener){
        this.context = _context;
        this.responseListener = _responseListener;
    }

    @Override
    public void getTruckTypeListRequest(String _latitude, String _longitude, Package _selectedPackage){
        // _selectedPackage is dereferenced to take its id before the request is built, so it must
        // not be null.
        RetrofitClient.getRetrofitApiService().getNearByVehiclesWithPackageID(_latitude, _longitude, _selectedPackage.get_id()).enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse _objectResponse) {
                if(!_objectResponse.isError()) {
                    responseListener.onSuccessTruckTypeList(_objectResponse);
                }
                else{
                    responseListener.onError(_objectResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse _errorResponse) {
                // An error without a message falls back to the string resource whose id is the
                // error code. A non-null message is passed through as is.
                responseListener.onError(_errorResponse.getErrorMessage()==null?context.getString(_errorResponse.getErrorCode()):_errorResponse.getErrorMessage());
            }
        }));
    }

    @Override
    public void getNearbyTruckListByMultipleLocations(String _latitude, String _longitude, List<MyLatLng> _myLatLngList) {
        // The caller's own coordinates go along with the list of stops, and the result takes the
        // same callback as the single-location truck list.
        RetrofitClient.getRetrofitApiService().nearByVehiclesByMultipleLocationsBookingModel(_latitude,_longitude, _myLatLngList).enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse _objectResponse) {
                if(!_objectResponse.isError()) {
                    responseListener.onSuccessTruckTypeList(_objectResponse);
                }
                else{
                    responseListener.onError(_objectResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse _errorResponse) {
                responseListener.onError(_errorResponse.getErrorMessage()==null?context.getString(_errorResponse.getErrorCode()):_errorResponse.getErrorMessage());
            }
        }));
    }


    @Override
    public void gerTruckPrices(TruckPriceRequestModel _requestModel) {
        // Single-trip fares and full-day fares both report through onSuccessTruckPriceListing, so
        // the listener cannot tell them apart by callback.
        RetrofitClient.getRetrofitApiService().getFareListing(_requestModel).enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse _objectResponse) {
                if(!_objectResponse.isError()) {
                    responseListener.onSuccessTruckPriceListing(_objectResponse);
                }
                else{
                    responseListener.onError(_objectResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse _errorResponse) {
                responseListener.onError(_errorResponse.getErrorMessage()==null?context.getString(_errorResponse.getErrorCode()):_errorResponse.getErrorMessage());
            }
        }));
    }

    @Override
    public void gerFullDayBookingTruckPrices(FullDayTruckPriceRequestModal _requestModel) {
        // The request model is sent as is, and errors are handled the same way as in the other
        // calls.
        RetrofitClient.getRetrofitApiService().getFullDayFareListing(_requestModel).enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse _objectResponse) {
                if(!_objectResponse.isError()) {
                    responseListener.onSuccessTruckPriceListing(_objectResponse);
                }
                else{
                    responseListener.onError(_objectResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse _errorResponse) {
                responseListener.onError(_errorResponse.getErrorMessage()==null?context.getString(_errorResponse.getErrorCode()):_errorResponse.getErrorMessage());
            }
        }));
    }

    @Override
    public void getGoodsTypeListRequest(String _searchText) {
        // _searchText is passed to the goods type request unchanged.
        RetrofitClient.getRetrofitApiService().getGoodsTypeList(_searchText).enqueue(new RetrofitResponse<>(new RetrofitResponseCallback<RetrofitApiResponse>() {
            @Override
            public void onSuccess(@NonNull RetrofitApiResponse _objectResponse) {
                if(!_objectResponse.isError()) {
                    responseListener.onSuccessGoodsTypeList(_objectResponse);
                }
                else{
                    responseListener.onError(_objectResponse.getDetail());
                }
            }

            @Override
            public void onError(RetrofitErrorResponse _errorResponse) {
                responseListener.onError(_errorResponse.getErrorMessage()==null?context.getString(_errorResponse.getErrorCode()):_errorResponse.getErrorMessage());
            }
        }));
    }


}
