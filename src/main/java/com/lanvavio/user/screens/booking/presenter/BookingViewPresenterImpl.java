/*
 * Runs the booking screen's requests: it turns the current booking's pickup and drop places into
 * server calls for nearby truck types, prices and goods types, and into Google distance-matrix and
 * directions calls, then hands each result to the view listener. Truck types from the
 * nearby-driver response are cached in a map keyed by type id. That cache supplies the truck ids
 * for the later price request and takes the fares that come back, so truck types must be loaded
 * before prices are asked for. A loader shown before truck-list requests is dismissed in the
 * success callbacks and in onError.
 */
package com.lanvavio.user.screens.booking.presenter;

import android.app.Activity;
import android.util.Log;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.googleApi.manager.GoogleApiRequestManagerImpl;
import com.lanvavio.user.googleApi.manager.GoogleApiResponseListener;
import com.lanvavio.user.googleApi.manager.IGoogleApiRequestManager;
import com.lanvavio.user.googleApi.model.GoogleApiRequest;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.googleApi.model.Rows;
import com.lanvavio.user.screens.booking.manager.BookingViewRequestManagerImpl;
import com.lanvavio.user.screens.booking.manager.IBookingViewRequestManager;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.model.BookingResponseModel;
import com.lanvavio.user.screens.booking.model.TruckPriceRequestModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.booking.view.BookingViewListener;
import com.lanvavio.user.screens.fullDayBookingScreen.modal.FullDayTruckPriceRequestModal;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoResponse;
import com.lanvavio.user.screens.home.model.MyLatLng;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookingViewPresenterImpl implements IBookingViewPresenter, BookingViewResponseListener,
        GoogleApiResponseListener {

    private Activity activity;
    private BookingViewListener viewListener;
    private IBookingViewRequestManager requestManager;
    private UserLoader loader;
    private IGoogleApiRequestManager googleApiRequestManager;
    /**
     * Truck types keyed by type id, rebuilt on each truck-type response and then updated in place
     * with counts and fares; its keys are the truck ids sent for pricing.
     */
    private HashMap<String, TruckTypeInfoModel> truckTypeInfoHashMap;
    /**
     * Current booking; the truck-list requests read its pickup place, and its distance rows or
     * package id decide how prices are requested.
     */
    private BookingDetailModel bookingDetailModel;

    /**
     * Both request managers get this presenter as their callback, so their responses arrive at the
     * onSuccess and onError methods below.
     */
    public BookingViewPresenterImpl(Activity activity, BookingViewListener viewListener,BookingDetailModel bookingDetailModel) {
        this.activity = activity;
        this.viewListener = viewListener;
        requestManager = new BookingViewRequestManagerImpl(activity, this);
        loader = new UserLoader(activity);
        googleApiRequestManager = new GoogleApiRequestManagerImpl(this);
        truckTypeInfoHashMap = new HashMap<>();
        this.bookingDetailModel = bookingDetailModel;
    }

    @Override
    public void setBookingDetailModel(BookingDetailModel bookingDetailModel) {
        this.bookingDetailModel = bookingDetailModel;
    }

    @Override
    public void getGoodsTypeList(String searchText) {
        requestManager.getGoodsTypeListRequest(searchText);
    }

    @Override
    public void getTruckListWithPackageID(com.lanvavio.user.screens.fullDayBooking.model.Package pack) {
        loader.show();
        // Needs the booking to have a pickup place with a location; coordinates become strings by
        // concatenation with an empty string.
        requestManager.getTruckTypeListRequest(""+bookingDetailModel.getPickupPlace().getGeometry().
                getGoogleLocation().getLat(),""+bookingDetailModel.getPickupPlace().getGeometry().
                getGoogleLocation().getLng(),pack);
    }

    @Override
    public void getTruckListMultipleLocale(List<PlaceModel> placeModelList) {
        loader.show();
        List<MyLatLng> myLatLngList = new ArrayList<>();
        // A null or empty list still sends the request, with no drop locations.
        if(placeModelList!=null && placeModelList.size()>0){
            for(PlaceModel placeModel:placeModelList){
                myLatLngList.add(new MyLatLng(placeModel.getGeometry().getGoogleLocation().getLat(),placeModel.
                        getGeometry().getGoogleLocation().getLng()));
            }
        }
        requestManager.getNearbyTruckListByMultipleLocations(""+bookingDetailModel.getPickupPlace().getGeometry().
                getGoogleLocation().getLat(),""+bookingDetailModel.getPickupPlace().getGeometry().
                getGoogleLocation().getLng(),myLatLngList);
    }

    @Override
    public void getDistanceMatrix(BookingDetailModel bookingDetailModel) {
        // Any exception while building the request, such as a missing pickup location, is only
        // printed; no request is made and the view is not told.
        try {
            GoogleApiRequest googleApiRequest = new GoogleApiRequest();
            googleApiRequest.setOrigin(bookingDetailModel.getPickupPlace().getGeometry().
                    getGoogleLocation().getLat() + "," + bookingDetailModel.getPickupPlace().getGeometry().
                    getGoogleLocation().getLng());
            String destinations = "";
            for(int i = 0;i<bookingDetailModel.getPlaceModelList().size();i++){
                // Drop locations are joined with a pipe; for places A, B and C the destination
                // string is A|B|C.
                destinations += (destinations.isEmpty() ? "":"|")+bookingDetailModel.getPlaceModelList().get(i).
                        getGeometry().getGoogleLocation().getLocationString();
            }
            googleApiRequest.setDestination(destinations);
            googleApiRequest.setDeparture_time("now");
            googleApiRequest.setMode("driving");
            googleApiRequest.setKey("YOUR_GOOGLE_API_KEY");
            googleApiRequestManager.getDistanceMatrix(googleApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDirections(BookingDetailModel bookingDetailModel) {
        try {
            GoogleApiRequest googleApiRequest = new GoogleApiRequest();
            googleApiRequest.setOrigin(bookingDetailModel.getPickupPlace().getGeometry().
                    getGoogleLocation().getLat() + "," + bookingDetailModel.getPickupPlace().getGeometry().
                    getGoogleLocation().getLng());
            // The last place in the list is the destination; an empty list makes get(-1) throw,
            // which the catch below absorbs.
            googleApiRequest.setDestination(bookingDetailModel.getPlaceModelList().get(bookingDetailModel.getPlaceModelList().size()-1).
                    getGeometry().getGoogleLocation().getLat()+","+bookingDetailModel.getPlaceModelList().
                    get(bookingDetailModel.getPlaceModelList().size()-1).
                    getGeometry().getGoogleLocation().getLng());
            googleApiRequest.setDeparture_time("now");
            googleApiRequest.setMode("driving");
            googleApiRequest.setKey("YOUR_GOOGLE_API_KEY");
            // With more than one place, every place but the last becomes a waypoint: for A, B, C
            // the destination is C and the waypoints are A|B; a single place uses the plain
            // directions call.
            if(bookingDetailModel.getPlaceModelList().size()>1){
                // Waypoints start empty so the first append adds no leading pipe.
                googleApiRequest.setWaypoints("");
                for(int i = 0;i<bookingDetailModel.getPlaceModelList().size()-1;i++){
                    googleApiRequest.setWaypoints(googleApiRequest.getWaypoints()+(googleApiRequest.getWaypoints().isEmpty() ? "":"|")+
                            bookingDetailModel.getPlaceModelList().get(i).getGeometry().getGoogleLocation().getLocationString());
                }
                googleApiRequestManager.getDirectionsWithWayPoint(googleApiRequest);
            }else {
                googleApiRequestManager.getDirections(googleApiRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTruckPriceListing() {
        // Distance-matrix rows mean a point-to-point booking: only the first row is used, and its
        // elements are summed into total distance and duration. Without rows the full-day package
        // price is asked for, with zero distance and duration and the booking's package id.
        if(bookingDetailModel.getRowsArrayList()!=null && bookingDetailModel.getRowsArrayList().size()>0) {
            TruckPriceRequestModel truckPriceRequestModel = new TruckPriceRequestModel();
            // Truck ids are the cached type ids, so an empty cache sends an empty array.
            truckPriceRequestModel.setTruckIds(truckTypeInfoHashMap.keySet().toArray(new String[truckTypeInfoHashMap.size()]));
            truckPriceRequestModel.setDistance(UserAppUtility.getTotalDistanceMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements()));
            Log.e("distance :",String.valueOf(UserAppUtility.getTotalDistanceMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements())));
            truckPriceRequestModel.setDuration(UserAppUtility.getTotalDurationMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements()));
            Log.e("duration :",String.valueOf(UserAppUtility.getTotalDurationMatrix(bookingDetailModel.getRowsArrayList().get(0).getElements())));
            requestManager.gerTruckPrices(truckPriceRequestModel);
        }else {
            FullDayTruckPriceRequestModal priceRequestModal = new FullDayTruckPriceRequestModal();
            priceRequestModal.setDistance(0.0);
            priceRequestModal.setDuration(0.0);
            priceRequestModal.setPackageID(new String[]{bookingDetailModel.getPackageID()});
            requestManager.gerFullDayBookingTruckPrices(priceRequestModal);
        }
    }

    @Override
    public void onSuccessTruckTypeList(RetrofitApiResponse<BookingResponseModel> retrofitApiResponse) {
        loader.dismiss();
        // Clearing first means each response replaces the earlier set of types rather than adding
        // to it.
        truckTypeInfoHashMap.clear();
        if(retrofitApiResponse.getData().getNearByDrivers().size()>0){
            for(TruckDriverInfo truckDriverInfo : retrofitApiResponse.getData().getNearByDrivers()){
                // Only the first driver seen for each type sets that type's estimated time.
                if(!truckTypeInfoHashMap.containsKey(truckDriverInfo.getTypeDetailInfo().get_id())){
                    // The driver's estimated time is divided by 60 and rounded: "150" gives 3,
                    // while "20" gives 0, which is shown as 1. A non-numeric value makes
                    // parseDouble throw.
                    long estimatedTime = Math.round(Double.parseDouble(truckDriverInfo.getEstimatedTime())/60);
                    truckDriverInfo.getTypeDetailInfo().setEstimatedTime(""+(estimatedTime == 0 ? 1 : estimatedTime));
                    truckTypeInfoHashMap.put(truckDriverInfo.getTypeDetailInfo().get_id(), truckDriverInfo.getTypeDetailInfo());
                }
            }
        }
        // The list holds the same objects as the map, so counts set in the loop below still show
        // in it.
        ArrayList<TruckTypeInfoModel> truckTypeInfoModelList = new ArrayList<>(truckTypeInfoHashMap.values());
        // Counts are copied by truck type from the response's truck-type list.
        for (TruckTypeInfoModel vehicle : retrofitApiResponse.getData().getTruckTypeInfoModelArrayList()){
            // Types in the response list that no nearby driver offers are skipped.
            if (truckTypeInfoHashMap.containsKey(vehicle.get_id())) truckTypeInfoHashMap.get(vehicle.get_id()).setCount(vehicle.getCount());
        }
        viewListener.onSuccessTruckTypeList(truckTypeInfoModelList);
    }

    @Override
    public void onSuccessTruckPriceListing(RetrofitApiResponse<BookingResponseModel> retrofitApiResponse) {
        loader.dismiss();
        // An empty price list leaves the view uncalled and the cache unchanged.
        if(retrofitApiResponse.getData().getTruckTypeInfoModelArrayListWithPrice().size()>0){
            for (TruckTypeInfoModel truckTypeInfoModel : retrofitApiResponse.getData().getTruckTypeInfoModelArrayListWithPrice()){
                // Priced entries are matched to cached types by carrier id.
                if(truckTypeInfoHashMap.containsKey(truckTypeInfoModel.getCarrierId())){
                    TruckTypeInfoModel storedTruckType = truckTypeInfoHashMap.get(truckTypeInfoModel.getCarrierId());
                    storedTruckType.setEstFareMax(truckTypeInfoModel.getEstFareMax());
                    storedTruckType.setEstFareMin(truckTypeInfoModel.getEstFareMin());
                    truckTypeInfoHashMap.put(storedTruckType.get_id(),storedTruckType);
                }
            }
            ArrayList<TruckTypeInfoModel> truckTypeInfoModelList = new ArrayList<>(truckTypeInfoHashMap.values());
           // Fares are copied again onto each listed type whose carrier id matches a priced entry;
           // the first match ends the inner search.
           for (int i = 0;i<truckTypeInfoModelList.size();i++){
               for(TruckTypeInfoModel tempTypeInfoModel : retrofitApiResponse.getData().getTruckTypeInfoModelArrayListWithPrice()){
                   if(tempTypeInfoModel.getCarrierId().equals(truckTypeInfoModelList.get(i).getCarrierId())){
                       truckTypeInfoModelList.get(i).setEstFareMax(tempTypeInfoModel.getEstFareMax());
                       truckTypeInfoModelList.get(i).setEstFareMin(tempTypeInfoModel.getEstFareMin());
                       break;
                   }
               }
           }
            viewListener.onSuccessTruckPriceList(truckTypeInfoModelList);
        }
    }

    @Override
    public void onSuccessGoodsTypeList(RetrofitApiResponse<GoodsInfoResponse> retrofitApiResponse) {
        // Forwards the goods list as it comes; no loader is shown or dismissed for this request.
        viewListener.onSuccessGoodsTypeList(retrofitApiResponse.getData().getGoodsList());
    }

    /**
     * Autocomplete and place-detail results are left unhandled on this screen.
     */
    @Override
    public void onSuccessAutoCompletePlaces(GoogleApiResponse googleApiResponse) {

    }

    @Override
    public void onSuccessPlaceDetails(GoogleApiResponse googleApiResponse) {

    }

    @Override
    public void onSuccessDirectionsResult(GoogleApiResponse googleApiResponse) {
        viewListener.onSuccessGoogleDirections(googleApiResponse);
    }

    @Override
    public void onSuccessDistanceMatrixResult(GoogleApiResponse googleApiResponse) {
        viewListener.onSuccessDistanceMatrix(googleApiResponse);
    }

    @Override
    public void onError(String errorMessage) {
        // Shared error path: the view is told first, then the loader is dismissed.
        viewListener.onError(errorMessage);
        loader.dismiss();
    }
}
