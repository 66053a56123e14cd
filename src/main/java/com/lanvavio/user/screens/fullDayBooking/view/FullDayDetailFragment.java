/*
 * Shows a map for booking a full-day package: the user picks a pickup point, sees nearby trucks,
 * and moves on to the booking activity. GPS fixes and camera-idle events go to fetchAddress. The
 * reverse-geocoded result comes back through AddressResultReceiver and becomes pickUpLocation,
 * which loadData shows and which enables the book button. Nearby-driver lists from the home
 * presenter redraw the truck markers, socket broadcasts move or remove them, and each list is
 * followed by a favorites fetch. Pressing book asks for drivers at the selected location and, if
 * any are found, opens BookingActivityFullDay with the package and booking details.
 */
package com.lanvavio.user.screens.fullDayBooking.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.IUserSessionManager;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.FragmentFullDayBookingMapBinding;
import com.lanvavio.user.googleApi.model.Geometry;
import com.lanvavio.user.googleApi.model.GoogleLocation;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.googleApi.model.PlaceStructuredFormat;
import com.lanvavio.user.mapsTask.FetchAddressIntentService;
import com.lanvavio.user.mapsTask.IMapTaskPresenter;
import com.lanvavio.user.mapsTask.LatLngInterpolator;
import com.lanvavio.user.mapsTask.MapLocationListener;
import com.lanvavio.user.mapsTask.MapTaskPresenterImpl;
import com.lanvavio.user.mapsTask.MapViewListener;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.fullDayBookingScreen.BookingActivityFullDay;
import com.lanvavio.user.screens.home.adapter.TruckTypeAdapter;
import com.lanvavio.user.screens.home.model.HomeResponseModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.home.presenter.HomeMapPresenterImpl;
import com.lanvavio.user.screens.home.presenter.IHomeMapPresenter;
import com.lanvavio.user.screens.home.view.HomeMapViewListener;
import com.lanvavio.user.screens.pricing.model.TripLocation;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity;
import com.lanvavio.user.socket.ISocketListener;
import com.lanvavio.user.socket.SocketEventListener;
import com.lanvavio.user.socket.SocketManager;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as the listener for the map presenter (camera, location, permission resolution), the home
 * presenter (driver lists, favorites, booking check), socket truck updates and clicks. All of
 * these callbacks share the location and pickup fields below, so the order in which they fire
 * decides what gets shown.
 */
public class FullDayDetailFragment extends Fragment implements MapViewListener, MapLocationListener, HomeMapViewListener, ISocketListener, View.OnClickListener {

    /**
     * Package read from the fragment arguments in onAttach and passed on unchanged to the booking
     * request and the booking activity.
     */
    private com.lanvavio.user.screens.fullDayBooking.model.Package selectedPackage;
    private IHomeMapPresenter homeMapPresenter;
    private TruckTypeAdapter truckTypeAdapter;
    /**
     * Static flag, so every instance shares it: set true in onCreate and onResume, and false in
     * onPause and onDestroy.
     */
    public static boolean viewVisibility;
    private String bookClick;
    /**
     * Set when the camera starts moving and cleared after an address is handled, so
     * onMapCameraIdle only reverse-geocodes after real camera motion or while no pickup exists
     * yet.
     */
    private boolean onCameraMoved;
    /*=============================== variables ===================================================*/
    private FragmentFullDayBookingMapBinding binding;
    private IMapTaskPresenter mapTaskPresenter;
    private SocketEventListener socketEventListener;
    /**
     * Rebuilt from the marker positions each time a non-empty driver list arrives.
     */
    private LatLngBounds.Builder boundsBuilder;
    /**
     * Point used for nearby-driver queries and for booking; it follows GPS fixes unless a search
     * is in progress, and it follows the camera centre when the camera goes idle.
     */
    private LatLng selectedLocation;
    /**
     * Latest GPS fix; it is sent to the search screen and compared with geocoding results to store
     * the current address.
     */
    private LatLng currentLocation;
    /**
     * Null until the first GPS fix, so onLocationUpdate's first call also starts the first
     * nearby-driver query; after that it tracks the camera centre.
     */
    private LatLng draggedLocation;
    private AddressResultReceiver mResultReceiver;
    private String currentAddress;
    /**
     * Stays true from opening the search screen until the next camera-idle or cancelled result, so
     * GPS fixes in between do not overwrite selectedLocation.
     */
    private boolean searchLocationClicked;
    private ArrayList<TruckDriverInfo> truckDriverInfoArrayList = new ArrayList<>();
    private ArrayList<PlaceModel> favoritePlaces = new ArrayList<>();
    /**
     * Keyed by driver user id; each value holds exactly one marker-to-driver entry, which
     * updateMarker reads through its iterator.
     */
    private HashMap<String, HashMap<Marker, TruckDriverInfo>> truckDriverMarkerHashMap = new HashMap<>();
    /**
     * Drop places keyed by the drop id that the search screen returns.
     */
    private HashMap<Integer, PlaceModel> dropLocationsHashMap = new HashMap<>();
    private ArrayList<PlaceModel> dropLocationsList = new ArrayList<>();
    /**
     * Address for draggedLocation; it is filled only when a geocoding result's coordinates exactly
     * equal draggedLocation, and otherwise stays empty.
     */
    private String draggedAddress = "";
    private LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();

    /**
     * Filled with the pickup data only after the presenter confirms there are drivers, then sent
     * to the booking activity.
     */
    private BookingDetailModel bookingDetailModel = new BookingDetailModel();
    private PlaceModel pickUpLocation;
    private DialogFragment dialogFragment;

    public FullDayDetailFragment() {
        // Required empty public constructor
    }

    /*creates a new instance of this fragment and returns it*/
    public static FullDayDetailFragment newInstance() {
        return new FullDayDetailFragment();
    }

    /*=============================== android life cycle methods ========================================*/

    @Override
    public void onStart() {
        super.onStart();
        /*========================= register socket event listener ==========================*/
        socketEventListener = new SocketEventListener(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(socketEventListener, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the package before onCreateView runs, so the book request always has the package
        // that was passed in.
        selectedPackage = getArguments().getParcelable("package");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupInstances();
        // Marks the screen visible for code that reads the static flag.
        viewVisibility = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_day_booking_map, container, false);
        binding.bookButton.setOnClickListener(this);
        // Starts disabled; loadData turns it on only once a pickup place exists.
        enableBookButton(false);
        // On the first creation pickUpLocation is still null, so this does nothing until a pickup
        // has been set.
        loadData();
        setListeners();
        setupMap();
        return binding.getRoot();

    }

    /*========================================= initialising variables =================================================================*/
    private void setupInstances() {
        mapTaskPresenter = new MapTaskPresenterImpl(getActivity());
        mResultReceiver = new AddressResultReceiver(new Handler());
        homeMapPresenter = new HomeMapPresenterImpl(getActivity(), this);
    }

    /*========================================= initialising maps =================================================================*/

    private void setupMap() {
        // The map fragment must already be inflated by the binding above, which is why setupMap
        // runs last in onCreateView.
        mapTaskPresenter.initializeMap((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map), this);
        // The fused client is created before the location request, which passes this fragment as
        // the listener for fixes and permission resolution.
        mapTaskPresenter.createFusedLocationClient();
        mapTaskPresenter.createLocationRequest(this);
    }

    private void setListeners() {
        binding.tvPickup.setOnClickListener(this);
        binding.ivPickupFav.setOnClickListener(this);
    }

    private void loadData() {
        // Shows the pickup text in both the field and the marker bubble and picks the filled or
        // empty heart from the favorite flag. Without a pickup, the UI and the button stay as they
        // were.
        if (pickUpLocation != null) {
            binding.tvPickup.setText(pickUpLocation.getDescription());
            binding.inUserMarker.tvAddress.setText(pickUpLocation.getDescription());
            binding.inUserMarker.rlAddress.setVisibility(View.VISIBLE);
            binding.ivPickupFav.setImageResource(pickUpLocation.isFavorite() ? R.drawable.favorite_fill : R.drawable.favorite);
            enableBookButton(true);
        }
    }

    private void enableBookButton(boolean enable) {
        // A disabled button is drawn at half opacity and ignores taps, so the book flow cannot
        // start without a pickup.
        binding.bookButton.setAlpha(enable ? 1 : 0.5f);
        binding.bookButton.setClickable(enable);
    }

    /*========================================== Search Location =========================================*/

    private void searchLocation(String screenType, String dropId, String bookingType) {
        // Setting this before leaving keeps GPS fixes from overwriting selectedLocation while the
        // search screen is open.
        searchLocationClicked = true;

        Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
        intent.putExtra("pickup_location", currentLocation);
        intent.putExtra("search_screen_type", screenType);
        intent.putExtra("search_drop_id", dropId);
        intent.putExtra("screen_password", bookingType);

        // Request code 1203 routes the chosen place back to the 1203 branch of onActivityResult.
        startActivityForResult(intent, 1203);
    }

    /*========================================== Address and Lat long ====================================*/

    private void fetchAddress(LatLng location) {
        // Wraps the LatLng in a Location with an empty provider name because the geocoding service
        // takes a Location extra. Any exception is only printed.
        try {
            Location loc = new Location("");
            loc.setLatitude(location.latitude);
            loc.setLongitude(location.longitude);
            startIntentService(loc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an intent, adds location data to it as an extra, and starts the intent service for
     * fetching an address.
     */
    protected void startIntentService(Location location) {
        // Create an intent for passing to the intent service responsible for fetching the address.
        Intent intent = new Intent(getActivity(), FetchAddressIntentService.class);

        // Pass the result receiver as an extra to the service.
        intent.putExtra("address_receiver", mResultReceiver);

        // Pass the location data as an extra to the service.
        intent.putExtra("location_data_extra", location);

        // Start the service. If the service isn't already running, it is instantiated and started
        // (creating a process for it if needed); if it is running then it remains running. The
        // service kills itself automatically once all intents are processed.
        getActivity().startService(intent);
    }

    /**
     * Receiver for data sent from FetchAddressIntentService.
     */
    private class AddressResultReceiver extends ResultReceiver {
        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Receives data sent from FetchAddressIntentService and updates the UI.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Display the address string or an error message sent from the intent service.
            String mAddressOutput = resultData.getString("result_data_key");
            LatLng latLng = resultData.getParcelable("location_data_extra");

            // A null address means nothing is updated and onCameraMoved stays set.
            if (mAddressOutput != null)
                displayAddressOutput(mAddressOutput, latLng, resultData);


        }

        /**
         * Updates the address in the UI.
         */
        private void displayAddressOutput(String addressOutput, LatLng location, Bundle resultData) {

            // Error or empty messages from the service are dropped here, so the pickup and
            // addresses keep their earlier values.
            if (addressOutput.equals("Please check your internet connection") ||
                    addressOutput.equals("") ||
                    addressOutput.equals("No Address Found")) {

                return;
            }

            // Joins a multi-line address into one line for display, while the session receives the
            // raw text with line breaks.
            String formattedAddress = addressOutput.replaceAll("\n", " ");

            // Exact double comparison: the address is stored as the current address only when the
            // result belongs to the very same GPS fix that was sent.
            if (currentLocation != null && currentLocation.latitude == location.latitude && currentLocation.longitude == location.longitude) {
                currentAddress = formattedAddress;
                UserSessionManagerImpl.setCurrentAddress("" + addressOutput);
            }

            if (draggedLocation != null && (draggedLocation.longitude == location.longitude && draggedLocation.latitude == location.latitude)) {
                draggedAddress = formattedAddress;
            }

            // Only results that carry a state become a new pickup place. The place id comes from
            // the object's own toString, and the favorite flag starts false until the favorites
            // list marks it.
            if (resultData.getString("location_data_state") != null) {
                PlaceModel placeModel = new PlaceModel();
                placeModel.setPlace_id(placeModel.toString());
                placeModel.setDescription(formattedAddress);
                placeModel.setPlaceStructuredFormat(new PlaceStructuredFormat(resultData.getString("location_main_text"),
                        resultData.getString("location_secondary_text")));
                placeModel.setState(resultData.getString("location_data_state"));
                placeModel.setGeometry(new Geometry(new GoogleLocation(location.latitude, location.longitude)));
                placeModel.setFavorite(false);
                pickUpLocation = placeModel;
                loadData();

            }

            // Clearing this means a later idle without camera motion will not geocode again while
            // a pickup exists.
            onCameraMoved = false;

        }
    }

    /*========================================== update truck location =================================================================================*/

    private void updateMarker(TruckDriverInfo truckDriverInfo) {
        // Assumes a marker exists for this user id; callers only call this after a containsKey
        // check.
        Map.Entry<Marker, TruckDriverInfo> markerEntry = truckDriverMarkerHashMap.get(truckDriverInfo.getUserid()).entrySet().iterator().next();
        Marker marker = markerEntry.getKey();
        TruckDriverInfo storedDriverInfo = markerEntry.getValue();

        switch (truckDriverInfo.getMovement()) {

            // Moves the existing marker to the new lat/lng and stores it again with the driver
            // info kept from when the marker was added.
            case "move": {
                marker.setPosition(new LatLng(truckDriverInfo.getLat(), truckDriverInfo.getLng()));
                HashMap<Marker, TruckDriverInfo> trackData = new HashMap<>();
                trackData.put(marker, storedDriverInfo);
                truckDriverMarkerHashMap.put(truckDriverInfo.getUserid(), trackData);
            }
            break;

            // Removes the marker from the map and forgets the driver, so a later update for this
            // id takes the add path.
            case "exit":
                marker.remove();
                truckDriverMarkerHashMap.remove(truckDriverInfo.getUserid());
                break;
            default:
                break;
        }

    }

    /**
     * Flat marker centred on the truck icon so it sits on the exact point.
     */
    private Marker addMarker(TruckDriverInfo truckDriver) {
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_track_yellow_marker))
                .flat(true)
                .anchor(0.5f, 0.5f)
                .position(new LatLng(truckDriver.getLastLocation().getCoordinates()[1], truckDriver.getLastLocation().getCoordinates()[0]));


        Marker marker = mapTaskPresenter.addMarkerOnMap(options);
        HashMap<Marker, TruckDriverInfo> trackData = new HashMap<>();
        trackData.put(marker, truckDriver);
        // Replaces any earlier entry for this user id with a fresh single-entry map.
        truckDriverMarkerHashMap.put(truckDriver.getUserid(), trackData);
        return marker;
    }

    private void emitLocation(double lat, double lng) {
        SocketManager.getInstance(getActivity()).emitRiderUpdates(lat, lng);
    }


    /*========================================== Location Call back ========================================================================*/

    @Override
    public void onLocationUpdate(LatLng location) {
        // Geocodes GPS fixes only while no pickup is set, so a chosen pickup is not replaced by
        // the device position.
        if (pickUpLocation == null) {
            fetchAddress(location);
        }

        currentLocation = location;
        if (!searchLocationClicked) {
            selectedLocation = location;
        }

        // Runs only on the first fix, because later camera-idle events keep draggedLocation
        // non-null. It starts the first driver query at that point.
        if (draggedLocation == null) {
            draggedLocation = location;
            homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
        }

        // Every fix is pushed to the socket and saved to the session as strings, whether or not
        // the pickup changed.
        emitLocation(location.latitude, location.longitude);
        UserSessionManagerImpl.setCurrentLatitude("" + location.latitude);
        UserSessionManagerImpl.setCurrentLongitude("" + location.longitude);


    }

    @Override
    public void onMapMapReady(GoogleMap googleMap) {

    }

    @Override
    public void onMapCameraChange() {
        // Hides the address bubble while the map moves; a new address result shows it again
        // through loadData.
        onCameraMoved = true;
        binding.inUserMarker.rlAddress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMapCameraIdle(LatLng latLng) {
        draggedLocation = latLng;
        selectedLocation = latLng;
        // Example: on the first idle with no pickup and no search, the address is fetched even
        // without a camera move; after a pickup is chosen from search, the next idle skips
        // geocoding unless the camera actually moved.
        if (onCameraMoved || (pickUpLocation == null && !searchLocationClicked)) {
            fetchAddress(latLng);
        }
        // Ends the search guard so later GPS fixes move selectedLocation again.
        searchLocationClicked = false;
    }


    @Override
    public void onMapMarkerClick(String id) {

    }

    @Override
    public void onTruckLocationUpdate(TruckDriverInfo truckDriverInfo) {

        if (truckDriverMarkerHashMap != null) {
            // Builds a longitude-first array so addMarker reads index 1 as latitude and index 0 as
            // longitude.
            double[] coordinates = {truckDriverInfo.getLng(), truckDriverInfo.getLat()};
            truckDriverInfo.setLastLocation(new TripLocation(coordinates));

            // Known drivers are updated in place. Unknown drivers are added unless the event is an
            // exit, so an exit for a driver without a marker changes nothing on the map. Both
            // paths also ask again for nearby drivers around selectedLocation.
            if (truckDriverMarkerHashMap.containsKey(truckDriverInfo.getUserid())) {
                homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
                updateMarker(truckDriverInfo);
            } else if (!truckDriverInfo.getMovement().equals("exit")) {
                homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
                addMarker(truckDriverInfo);
            }
        }

    }


    /*======================================================== MapViewListener ============================================================================*/

    @Override
    public void showLocationPermissionDialog(Exception exception) {
        // The cast assumes the presenter passes only resolvable exceptions; the settings dialog
        // result comes back with request code 500.
        ResolvableApiException resolvable = (ResolvableApiException) exception;
        try {
            startIntentSenderForResult(resolvable.getResolution().getIntentSender(),
                    500, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException sendEx) {
            sendEx.printStackTrace();
        }
    }


    /*========================================= HomeMapViewListener =======================================================================================*/

    @Override
    public void onSuccessNearbyTruckDriverList(ArrayList<TruckDriverInfo> truckDriverList) {
        // Each new list replaces all markers: the id map and the map markers are cleared before
        // the drivers are redrawn.
        truckDriverInfoArrayList = truckDriverList;
        truckDriverMarkerHashMap.clear();
        mapTaskPresenter.clearMarker();
        if (truckDriverInfoArrayList != null && truckDriverInfoArrayList.size() > 0) {
            boundsBuilder = new LatLngBounds.Builder();
            for (TruckDriverInfo truckDriverInfo : truckDriverInfoArrayList) {
                Marker marker = addMarker(truckDriverInfo);
                boundsBuilder.include(marker.getPosition());

            }

        }

        // The camera is centred on selectedLocation whether or not any drivers came back, and then
        // the favorites are reloaded.
        mapTaskPresenter.moveMapToLocation(selectedLocation);
        homeMapPresenter.getFavoritePlaceList();
    }

    @Override
    public void onSuccessLogout() {

    }

    @Override
    public void onSuccessTotalVehiclesList(ArrayList<TruckTypeInfoModel> truckTypeInfoModels) {
    }

    @Override
    public void onSuccessFavoritePlaceAdded() {
        homeMapPresenter.getFavoritePlaceList();
    }

    @Override
    public void onSuccessSendMultipleLocation(HomeResponseModel response) {
        // Only a non-empty driver list lets the booking continue; otherwise a toast is shown and
        // the screen stays as it is.
        if (response.getNearByDrivers().size() > 0) {
            bookingDetailModel.setPickLocation(draggedLocation);
            bookingDetailModel.setPickupAddress(draggedAddress);
            bookingDetailModel.setPlaceModelList(dropLocationsList);
            bookingDetailModel.setPickupPlace(pickUpLocation);
            // Full-day bookings pass no date here; the booking activity gets the package alongside
            // the details.
            bookingDetailModel.setBookingDate(null);

            Intent i = new Intent(getActivity(), BookingActivityFullDay.class);
            i.putExtra("booking_details", bookingDetailModel);
            i.putExtra("package", selectedPackage);
            startActivity(i);
        } else {
            Toast.makeText(getActivity(), "No vehicles on this location", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSuccessFavoritePlaces(ArrayList<PlaceModel> favoriteList) {
        IUserSessionManager session = UserSessionManagerImpl.getInstance(getActivity());
        HashMap<String, PlaceModel> map = new HashMap<>();
        // Favorites are marked as favorite and stripped of contact info, then keyed by place id,
        // so a duplicate id keeps the last entry.
        for (PlaceModel placeModel : favoriteList) {
            placeModel.setContactInfoModel(null);
            placeModel.setFavorite(true);
            map.put(placeModel.getPlace_id(), placeModel);
        }

        // The TreeMap orders the favorites by place id string, which sets the order of
        // favoritePlaces.
        Map<String, PlaceModel> sortedMap = new TreeMap<>(map);

        favoritePlaces.clear();
        favoritePlaces.addAll(sortedMap.values());

        map.clear();
        map.putAll(sortedMap);
        // The saved map is a HashMap again, so the sorted order is not kept in the session copy.
        session.saveFavoritePlacesList(map);


        // Drop places are marked as favorites only when an entry with key 0 exists; matching is
        // done by place id.
        if (dropLocationsHashMap.size() > 0 && dropLocationsHashMap.get(0) != null) {
            for (PlaceModel place : dropLocationsHashMap.values()) {
                if (map.containsKey(place.getPlace_id())) {
                    place.setFavorite(true);
                }
            }
        }

        for (PlaceModel placeModel : favoritePlaces) {
            // The pickup is matched by description, ignoring case, rather than by id, because a
            // geocoded pickup gets an id that differs from stored favorites.
            if (pickUpLocation != null && placeModel.getDescription().toLowerCase().equalsIgnoreCase(pickUpLocation.getDescription().toLowerCase())) {
                pickUpLocation.setFavorite(true);
                loadData();
            }
        }

        UserAppUtility.checkRecentFavoritesPlaces(getActivity());
    }


    @Override
    public void onError(String error) {
        UserCustomToast.showToast(getActivity(), error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pickup:
                searchLocation("search_screen_pickup", null, null);
                break;

            case R.id.book_button:
                // Starts the booking check; the result arrives in onSuccessSendMultipleLocation,
                // which opens the booking screen.
                homeMapPresenter.getNearbyTruckDriversWithMultipleLocation(selectedLocation, null,selectedPackage);
                break;

            case R.id.cv_onGoingTrip:
                break;
            case R.id.iv_pickupFav:
                if (pickUpLocation != null) {
                    // Flips the local favorite flag and the icon at once, without waiting for the
                    // server call to finish.
                    if (!pickUpLocation.isFavorite()) {
                        pickUpLocation.setFavorite(true);
                        homeMapPresenter.addFavoritePlace(pickUpLocation);
                        binding.ivPickupFav.setImageResource(R.drawable.favorite_fill);
                    } else {
                        pickUpLocation.setFavorite(false);
                        homeMapPresenter.removeFavoritePlace(pickUpLocation.getPlace_id());
                        binding.ivPickupFav.setImageResource(R.drawable.favorite);
                    }
                }

                break;
        }

    }

    /*=================================================== Life Cycle methods ==============================================================================*/

    @Override
    public void onResume() {
        super.onResume();
        mapTaskPresenter.startLocationUpdates();
        // Skips redrawing while a search is pending, because its result is handled in
        // onActivityResult.
        if (!searchLocationClicked) {
            loadData();
        }

        // Refreshes the trucks on return, but only once a location has been chosen.
        if (selectedLocation != null) {
            homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
        }
        viewVisibility = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The user accepted the location-settings dialog, so location updates start.
                case 500:
                    mapTaskPresenter.startLocationUpdates();
                    break;
                case 1203:
                    // A pickup result replaces pickUpLocation and selectedLocation. Any other
                    // screen type is stored as a drop keyed by the parsed drop id, so that extra
                    // must hold an integer.
                    if (data.getParcelableExtra("arg_selected_place_model") != null) {
                        PlaceModel placeModel = data.getParcelableExtra("arg_selected_place_model");

                        if (data.getStringExtra("search_screen_type").equals("search_screen_pickup")) {
                            pickUpLocation = placeModel;
                            loadData();
                            // selectedLocation is set here while searchLocationClicked is still
                            // true, so the next GPS fix does not replace it.
                            selectedLocation = new LatLng(placeModel.getGeometry().getGoogleLocation().getLat(), pickUpLocation.getGeometry().getGoogleLocation().getLng());

                        } else {
                            dropLocationsHashMap.put(Integer.parseInt(data.getStringExtra("search_drop_id")), placeModel);
                            placeModel.setDrop_id(Integer.parseInt(data.getStringExtra("search_drop_id")));
                        }
                    }
                    break;

            }
        } else {
            // On cancel, a drop id that has no stored place is removed from the drop map.
            if (data != null && data.getStringExtra("search_drop_id") != null) {
                int dropId = Integer.parseInt(data.getStringExtra("search_drop_id"));
                if (dropId > 0 && dropLocationsHashMap.get(dropId) == null) {
                    dropLocationsHashMap.remove(Integer.parseInt(data.getStringExtra("search_drop_id")));
                }
            }

            // A cancelled search lets GPS drive selectedLocation again.
            searchLocationClicked = false;
            // A declined settings dialog builds the location request again, which can prompt once
            // more.
            if (requestCode == 500) {
                mapTaskPresenter.createLocationRequest(this);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapTaskPresenter.onDisconnect();
        viewVisibility = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapTaskPresenter.stopLocationUpdates();
        viewVisibility = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        if (socketEventListener != null) {
            // Pairs with the registration in onStart, so truck socket events reach this fragment
            // only while it is started.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(socketEventListener);
        }
        super.onStop();
    }
}
