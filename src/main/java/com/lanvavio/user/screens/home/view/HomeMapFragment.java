/*
 * Drives the home map screen of a truck booking flow: it tracks the user's location, turns the
 * address under the map centre into the pickup place, keeps numbered drop slots, and shows nearby
 * trucks and truck types fetched by the home presenter. Location and camera callbacks from the map
 * presenter feed fetchAddress, whose reverse-geocoding result comes back through
 * AddressResultReceiver and fills pickUpLocation. Search screens open with request code 1203, and
 * their picks land in onActivityResult, which can resume a pending booking by calling
 * onClickBookRide again. Socket updates move truck markers, and trip-status broadcasts open
 * payment or rating dialogs.
 */
package com.lanvavio.user.screens.home.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.lanvavio.user.databinding.FragmentHomeMapBinding;
import com.lanvavio.user.dialog.TimeDateDialogFragment;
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
import com.lanvavio.user.screens.booking.view.BookingActivity;
import com.lanvavio.user.screens.driverRating.DriverRatingDialogFragment;
import com.lanvavio.user.screens.home.adapter.DropLocationAdapter;
import com.lanvavio.user.screens.home.adapter.TruckTypeAdapter;
import com.lanvavio.user.screens.home.model.HomeResponseModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.home.presenter.HomeMapPresenterImpl;
import com.lanvavio.user.screens.home.presenter.IHomeMapPresenter;
import com.lanvavio.user.screens.postpaidPayment.PostpaidPaymentDialogFragment;
import com.lanvavio.user.screens.pricing.model.TripLocation;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity;
import com.lanvavio.user.socket.ISocketListener;
import com.lanvavio.user.socket.SocketEventListener;
import com.lanvavio.user.socket.SocketManager;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as listener for the map presenter, the location client, the home presenter, socket events
 * and its own clicks, so every callback below reads and changes the same shared fields.
 */
public class HomeMapFragment extends Fragment implements MapViewListener, MapLocationListener, HomeMapViewListener, ISocketListener, View.OnClickListener {

    private FragmentHomeMapBinding binding;
    private OnHomeFragmentInteractionListener mListener;
    private SocketEventListener socketEventListener;
    private IMapTaskPresenter mapTaskPresenter;
    private IHomeMapPresenter homeMapPresenter;
    private AddressResultReceiver mResultReceiver;
    private ArrayList<TruckDriverInfo> truckDriverInfoArrayList = new ArrayList<>();
    private ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList = new ArrayList<>();
    private ArrayList<PlaceModel> favoritePlaces = new ArrayList<>();
    /**
     * Keyed by driver user id. Each value holds exactly one marker, paired with the driver info it
     * was created from, because addMarker and updateMarker both store single-entry maps.
     */
    private HashMap<String, HashMap<Marker, TruckDriverInfo>> truckDriverMarkerHashMap = new HashMap<>();
    /**
     * Drop slots keyed by slot number. A null value is a row that is shown but not yet filled.
     * Keys can have gaps after rows are removed, for example {0, 2}.
     */
    private HashMap<Integer, PlaceModel> dropLocationsHashMap = new HashMap<>();
    /**
     * Ordered copy of the filled slots with no nulls, rebuilt by onClickBookRide and handed to the
     * booking model.
     */
    private ArrayList<PlaceModel> dropLocationsList = new ArrayList<>();
    private DropLocationAdapter dropLocationAdapter;
    private TruckTypeAdapter truckTypeAdapter;
    /**
     * draggedAddress starts as an empty string, so a booking built before any address resolves
     * carries that string. bookClick keeps the last booking type requested.
     */
    private String currentAddress, draggedAddress = "", bookClick;
    private LatLngBounds.Builder boundsBuilder;
    /**
     * onCameraMoved marks a user camera move that has not been geocoded yet. searchLocationClicked
     * marks an open search screen; it stops location fixes from overwriting selectedLocation and
     * makes onResume skip loadData.
     */
    private boolean onCameraMoved, searchLocationClicked;
    /**
     * currentLocation is the latest GPS fix and draggedLocation is the last camera centre.
     * selectedLocation is the point used to query nearby trucks; it follows GPS, the camera or a
     * picked pickup place.
     */
    private LatLng currentLocation, selectedLocation, draggedLocation;
    private PlaceModel pickUpLocation;
    private LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();
    private BookingDetailModel bookingDetailModel = new BookingDetailModel();
    /**
     * Static flag: true from onCreate and onResume, false from onPause and onDestroy.
     */
    public static boolean viewVisibility;
    /**
     * The payment or rating dialog last opened by handleRideStatus, kept so that a newer status
     * can dismiss it.
     */
    private DialogFragment dialogFragment;

    public static HomeMapFragment newInstance() {
        return new HomeMapFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so socket events reach this fragment only
        // while it is started.
        socketEventListener = new SocketEventListener(this);
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(socketEventListener, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters and the result receiver are built before the view exists, because
        // setupMap and the location callbacks use them.
        setupInstances();
        viewVisibility = true;
        // This receiver lives from onCreate to onDestroy, so trip-status broadcasts are handled
        // even while the fragment is stopped.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("notify_confirmed_booking_data"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the callback target for ride-button state, menu navigation and view
        // changes. A host without the interface fails at once.
        if (context instanceof OnHomeFragmentInteractionListener) {
            mListener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_map, container, false);
        // The book button starts disabled. It is enabled only once a selected truck type has at
        // least one available truck.
        enableBookButton(false);
        // On a recreated view this redraws a pickup kept in the fields. On first creation
        // pickUpLocation is null, so nothing changes.
        loadData();
        setListeners();
        // Needs the child SupportMapFragment with id map in the inflated layout. Results come back
        // through onLocationUpdate, the camera callbacks and showLocationPermissionDialog.
        setupMap();
        setAdapters();
        return binding.getRoot();
    }

    private void setupInstances() {
        mapTaskPresenter = new MapTaskPresenterImpl(getActivity());
        // The Handler binds to the thread running onCreate, so address results are delivered on
        // that thread, where views may be touched.
        mResultReceiver = new AddressResultReceiver(new Handler());
        homeMapPresenter = new HomeMapPresenterImpl(getActivity(), this);
    }

    private void setupMap() {
        SupportMapFragment mapFrag = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapTaskPresenter.initializeMap(mapFrag, this);
        mapTaskPresenter.createFusedLocationClient();
        mapTaskPresenter.createLocationRequest(this);
    }

    private void setListeners() {
        binding.tvPickup.setOnClickListener(this);
        binding.ivPickupFav.setOnClickListener(this);
        binding.cvOnGoingTrip.setOnClickListener(this);
    }

    private void loadData() {
        // Only fills the pickup views. pickUpLocation itself is set by the address receiver or by
        // a pickup search result.
        if (pickUpLocation != null) {
            binding.tvPickup.setText(pickUpLocation.getDescription());
            binding.inUserMarker.tvAddress.setText(pickUpLocation.getDescription());
            binding.inUserMarker.rlAddress.setVisibility(View.VISIBLE);
            binding.ivPickupFav.setImageResource(pickUpLocation.isFavorite() ? R.drawable.favorite_fill : R.drawable.favorite);
        }
    }

    private void enableBookButton(boolean isEnabled) {
        // A disabled button stays visible at half opacity and ignores taps.
        binding.bookButton.setAlpha(isEnabled ? 1.0f : 0.5f);
        binding.bookButton.setClickable(isEnabled);
    }

    private void setAdapters() {
        //Initialize with one entry
        if (dropLocationsHashMap.size() == 0) {
            // Slot 0 is the first drop row. Per onButtonClick, it is the only row whose button
            // adds rows.
            dropLocationsHashMap.put(0, null);
        }
        // The adapter renders this map directly; later changes are pushed to it with setHashMap or
        // setArrayList.
        dropLocationAdapter = new DropLocationAdapter(dropLocationsHashMap);
        dropLocationAdapter.setClickListener(new DropLocationAdapter.OnItemButtonClickListener() {
            @Override
            public void onButtonClick(PlaceModel item, int pos) {
                // The button in row 0 adds a row and the buttons in other rows remove one. A new
                // row takes the slot after the highest key, so a map with keys {0, 2} opens the
                // search for "3".
                if (pos == 0) {
                    // Only the last entry decides whether another drop location may be added
                    boolean canProceed = false;
                    for (PlaceModel place : dropLocationsHashMap.values()) {
                        if (place == null) {
                            canProceed = false;
                            continue;
                        }
                        canProceed = true;
                    }
                    // Example: slots {0: place, 1: null}, visited in that order, leave canProceed
                    // false, so an empty row must be filled before another is added.
                    if (canProceed) {
                        // The new slot number travels as a string extra. It returns as
                        // search_drop_id in onActivityResult, which stores the pick under that
                        // key.
                        searchLocation("search_screen_drop", "" + (Collections.max(dropLocationsHashMap.keySet()) + 1), null);
                    }
                } else {
                    if (item != null) {
                        // A filled row is removed by the slot number stored on its place; an empty
                        // row is removed by its adapter position.
                        dropLocationsHashMap.remove(item.getDrop_id());
                    } else {
                        dropLocationsHashMap.remove(pos);
                    }
                    dropLocationAdapter.setHashMap(dropLocationsHashMap);
                }
            }

            @Override
            public void onTextClick(PlaceModel item, int pos) {
                // A row that holds a place is searched again for its own slot.
                searchLocation("search_screen_drop", "" + (item != null ? item.getDrop_id() : pos), null);
            }

            @Override
            public void onFavoriteClick(PlaceModel item, int id) {
                if (item != null) {
                    boolean favorite = item.isFavorite();
                    if (favorite) {
                        item.setFavorite(false);
                    } else {
                        item.setFavorite(true);
                    }
                    // The toggled place is written back to its own slot before the server call, so
                    // the icon changes at once.
                    dropLocationsHashMap.put(item.getDrop_id(), item);
                    dropLocationAdapter.setArrayList(dropLocationsHashMap);
                    // The value before the toggle picks the server call: a place that was a
                    // favourite is removed by place id, otherwise the whole place is added.
                    if (favorite)
                        homeMapPresenter.removeFavoritePlace(item.getPlace_id());
                    else
                        homeMapPresenter.addFavoritePlace(item);
                }
            }
        });
        binding.rvDropList.setAdapter(dropLocationAdapter);
        binding.rvDropList.setLayoutManager(new LinearLayoutManager(getActivity()));

        truckTypeAdapter = new TruckTypeAdapter(truckTypeInfoModelArrayList);
        truckTypeAdapter.setClickListener(new TruckTypeAdapter.OnItemClickListener() {
            @Override
            public void onTruckItemClick(int position) {
                // Selection is exclusive: every type is cleared before the tapped one is marked.
                for (final TruckTypeInfoModel truckType : truckTypeInfoModelArrayList) {
                    truckType.setSelected(false);
                }
                // Both the host's ride button and this book button follow the tapped type's count:
                // count 0 disables them and count 3 enables them. The type is stored in the
                // booking model either way.
                mListener.enableRideButton(truckTypeInfoModelArrayList.get(position).getCount() >= 1);
                enableBookButton(truckTypeInfoModelArrayList.get(position).getCount() >= 1);
                bookingDetailModel.setTruckTypeModel(truckTypeInfoModelArrayList.get(position));
                truckTypeInfoModelArrayList.get(position).setSelected(true);
                truckTypeAdapter.setTruckTypeInfoModelArrayList(truckTypeInfoModelArrayList);
            }

            @Override
            public void onTruckInfoClick(final View anchorView, final ImageView downArrowImageView, int position) {
                final View popupView = getLayoutInflater().inflate(R.layout.truck_info_popup_layout, null);
                TextView tvDesc = popupView.findViewById(R.id.truck_dimension_text_view);
                tvDesc.setText("Dimension: " + truckTypeInfoModelArrayList.get(position).getDimension());
                TextView tvCapability = popupView.findViewById(R.id.truck_capacity_text_view);
                tvCapability.setText("Capacity: " + truckTypeInfoModelArrayList.get(position).getCapacity() + " kg");

                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Touches outside the popup dismiss it.
                popupWindow.setOutsideTouchable(true);
                // The popup is first shown below the anchor only so that it gets measured; its
                // height is unknown before layout.
                popupWindow.showAsDropDown(anchorView);
                popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so that re-showing the popup below does not trigger this
                        // listener again.
                        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        popupWindow.dismiss();
                        // The offset lifts the popup above the anchor. With a 120 px popup and a
                        // 40 px anchor, y is -158, so the popup's top lands 118 px above the
                        // anchor's top and its bottom 2 px below it.
                        popupWindow.showAsDropDown(anchorView, 0, ((-popupView.getHeight()) - anchorView.getHeight()) + 2);
                        // The arrow shows only while the popup is up; the dismiss listener hides
                        // it again.
                        downArrowImageView.setVisibility(View.VISIBLE);
                    }
                });
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        downArrowImageView.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.rvTruckList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvTruckList.setAdapter(truckTypeAdapter);
    }

    /**
     * The bookingType argument is the booking type to resume after a place is picked, or null when
     * no booking should follow.
     */
    private void searchLocation(String searchScreenType, String dropId, String bookingType) {
        // Set before launch so that location fixes and onResume leave selectedLocation and the
        // pickup views alone until the result comes back.
        searchLocationClicked = true;
        Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
        intent.putExtra("pickup_location", currentLocation);
        intent.putExtra("search_screen_type", searchScreenType);
        intent.putExtra("search_drop_id", dropId);
        // Carries the booking type under the screen_password key; onActivityResult reads it back
        // to resume onClickBookRide.
        intent.putExtra("screen_password", bookingType);
        startActivityForResult(intent, 1203);
    }

    public void setBookButtonText(final String bookNowLaterType) {
        // Any other type leaves the button text unchanged.
        switch (bookNowLaterType) {
            case "bookedLater":
                binding.bookButton.setText(getString(R.string.booklater));
                break;
            case "bookedNow":
                binding.bookButton.setText(getString(R.string.checkprice));
                break;
            case "fulldaybooking":
                binding.bookButton.setText(getString(R.string.checkpriceforfullday));
                break;
        }
    }

    public void onClickBookRide(final String bookNowLaterType) {
        // Kept as the last booking type requested.
        bookClick = bookNowLaterType;
        HashMap<Integer, PlaceModel> tempHashMap = new HashMap<>();
        // Works on a copy, so the empty rows stay in the adapter's map.
        tempHashMap.putAll(dropLocationsHashMap);

        // Collection.remove drops one null per call and returns true while it finds one, so this
        // empty loop strips every empty slot.
        while (tempHashMap.values().remove(null)) {
        }
        if (tempHashMap.size() > 0) {
            dropLocationsList.clear();
            // TreeMap orders by slot number, so slots {2: B, 0: A} give the list [A, B], and A
            // counts as the first drop.
            Map<Integer, PlaceModel> treeMap = new TreeMap<Integer, PlaceModel>(tempHashMap);
            dropLocationsList.addAll(treeMap.values());

            // The pickup point and address come from the last camera centre and its geocoded
            // address; the pickup place object is stored alongside them.
            bookingDetailModel.setPickLocation(draggedLocation);
            bookingDetailModel.setPickupAddress(draggedAddress);
            bookingDetailModel.setPlaceModelList(dropLocationsList);
            bookingDetailModel.setPickupPlace(pickUpLocation);
            // While no pickup place is known (its address not resolved yet), the search asks for
            // one first and, as for a missing drop, the booking goes on once it comes back.
            if (pickUpLocation == null) {
                searchLocation("search_screen_pickup", null, bookNowLaterType);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The dialog can only be closed through its button.
            builder.setCancelable(false);
            // Only the first drop in slot order is compared with the pickup, by description and
            // ignoring case.
            if (bookingDetailModel.getPickupPlace().getDescription().equalsIgnoreCase(dropLocationsList.get(0).getDescription())) {
                builder.setTitle("Same Location");
                builder.setMessage("Pickup and Drop location cannot be the same.");
                builder.setPositiveButton("Ok", null);
                builder.create().show();
                return;
            }

            switch (bookNowLaterType) {
                case "bookedLater":
                    TimeDateDialogFragment dialog = new TimeDateDialogFragment();
                    dialog.setClickListener(new TimeDateDialogFragment.DialogClickListener() {
                        @Override
                        public void onDateTimeSelect(Date date) {
                            // The date goes into the model as a 24-hour string, to the minute,
                            // before BookingActivity starts with the model.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            bookingDetailModel.setBookingDate(sdf.format(date));
                            Intent intent = new Intent(getActivity(), BookingActivity.class);
                            intent.putExtra("booking_details", bookingDetailModel);
                            startActivity(intent);
                        }
                    });
                    // Request code 1113 ties the dialog to this fragment as its target.
                    dialog.setTargetFragment(this, 1113);
                    dialog.show(getFragmentManager(), "TIme");
                    break;
                case "bookedNow":
                    // Sends the pickup point and the ordered drops to the presenter. On success,
                    // onSuccessSendMultipleLocation opens BookingActivity.
                    homeMapPresenter.getNearbyTruckDriversWithMultipleLocation(selectedLocation, dropLocationsList, null);
                    break;
            }
        } else {
            // With no filled drop, the search opens for slot 0 and carries the booking type, so a
            // pick made there calls this method again from onActivityResult.
            searchLocation("search_screen_drop", "0", bookNowLaterType);
        }
    }

    /**
     * Receives the address that FetchAddressIntentService found for a point sent by
     * startIntentService. The bundle echoes the point back so the result can be matched to its
     * request.
     */
    private class AddressResultReceiver extends ResultReceiver {
        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            String addressOutput = resultData.getString("result_data_key");
            LatLng latLngLocation = resultData.getParcelable("location_data_extra");
            // Results without an address string are ignored.
            if (addressOutput != null) {
                displayAddressOutput(addressOutput, latLngLocation, resultData);
            }
        }

        private void displayAddressOutput(String addressOutput, LatLng location, Bundle resultData) {
            // The three sentinel messages and the empty string are skipped, which leaves all state
            // unchanged, including onCameraMoved.
            if (!addressOutput.equals("Please check your internet connection") && !addressOutput.equals("") && !addressOutput.equals("No Address Found")) {
                String removedNewLineStringAddress = addressOutput.replaceAll("\n", " ");
                // Exact coordinate equality links the result to the current GPS fix. Session
                // storage gets the raw address with its newlines kept.
                Boolean matchesCurrentLocation = currentLocation != null && (currentLocation.latitude == location.latitude & currentLocation.longitude == location.longitude);
                if (matchesCurrentLocation) {
                    currentAddress = removedNewLineStringAddress;
                    UserSessionManagerImpl.setCurrentAddress("" + addressOutput);
                }
                // A result for an older camera position no longer matches draggedLocation, so it
                // cannot overwrite the address of the newer centre.
                if (draggedLocation != null && draggedLocation.longitude == location.longitude && draggedLocation.latitude == location.latitude)
                    draggedAddress = removedNewLineStringAddress;
                // Only results that carry a state become the pickup place. This replaces any
                // existing pickup, and loadData then redraws it.
                if (resultData.getString("location_data_state") != null) {
                    PlaceModel placeModel = new PlaceModel();
                    // The new object's own string form serves as its place id.
                    placeModel.setPlace_id(placeModel.toString());
                    placeModel.setDescription(removedNewLineStringAddress);
                    placeModel.setPlaceStructuredFormat(new PlaceStructuredFormat(resultData.getString("location_main_text"), resultData.getString("location_secondary_text")));
                    placeModel.setState(resultData.getString("location_data_state"));
                    placeModel.setGeometry(new Geometry(new GoogleLocation(location.latitude, location.longitude)));
                    // A freshly geocoded place starts as not a favourite. onSuccessFavoritePlaces
                    // can mark it by matching its description.
                    placeModel.setFavorite(false);
                    pickUpLocation = placeModel;
                    loadData();
                }
                // Cleared only after a usable address, so a failed lookup leaves the flag set and
                // the next camera idle tries again.
                onCameraMoved = false;
            }
        }
    }

    protected void startIntentService(Location location) {
        Intent intent = new Intent(getActivity(), FetchAddressIntentService.class);
        // The receiver travels as a parcelable extra so the service can send its result back into
        // this fragment.
        intent.putExtra("address_receiver", mResultReceiver);
        intent.putExtra("location_data_extra", location);
        getActivity().startService(intent);
    }

    private void fetchAddress(LatLng location) {
        try {
            // Wraps the map point in a Location with an empty provider name, the form the service
            // reads.
            Location loc = new Location("");
            loc.setLatitude(location.latitude);
            loc.setLongitude(location.longitude);
            startIntentService(loc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without extras are ignored. Intents with extras need trip_status, because
            // handleRideStatus calls methods on it.
            if (intent.getExtras() != null) {
                handleRideStatus(intent.getStringExtra("trip_status"), intent.getStringExtra("confirmed_booking_id"));
            }
        }
    };

    private void handleRideStatus(String tripStatus, String confirmedBookingId) {
        // Only the two finishing statuses act: UNLOADING_FINISHED opens the postpaid payment
        // dialog and COMPLETED opens the driver rating dialog.
        if (tripStatus.equalsIgnoreCase("COMPLETED") || tripStatus.equalsIgnoreCase("UNLOADING_FINISHED")) {
            // Any dialog still showing from an earlier status is closed first, so only one is up
            // at a time.
            if (dialogFragment != null && dialogFragment.getShowsDialog())
                dialogFragment.dismissAllowingStateLoss();
            if (tripStatus.equalsIgnoreCase("UNLOADING_FINISHED"))
                dialogFragment = PostpaidPaymentDialogFragment.getInstance(confirmedBookingId);
            else
                dialogFragment = DriverRatingDialogFragment.getInstance(confirmedBookingId);
            // Not cancellable, so the user has to complete the dialog.
            dialogFragment.setCancelable(false);
            // The status doubles as the fragment tag. Allowing state loss lets the dialog be added
            // even after state was saved, since broadcasts can arrive while the fragment is
            // stopped.
            getFragmentManager().beginTransaction().add(dialogFragment, tripStatus).commitAllowingStateLoss();
            Log.e("isTrip2", " " + UserSessionManagerImpl.isTrip());
            // The ongoing-trip card follows the session's trip flag, as in onResume.
            binding.cvOnGoingTrip.setVisibility(UserSessionManagerImpl.isTrip() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateMarker(TruckDriverInfo truckDriverInfo) {
        // Precondition: the driver's id is a key in the map. Its single entry gives the current
        // marker and the driver info stored with it.
        Map.Entry<Marker, TruckDriverInfo> markerEntry = truckDriverMarkerHashMap.get(truckDriverInfo.getUserid()).entrySet().iterator().next();
        Marker tracker = markerEntry.getKey();
        TruckDriverInfo storedDriverInfo = markerEntry.getValue();
        // Movement values other than move and exit leave the marker as it is.
        switch (truckDriverInfo.getMovement()) {
            case "move":
                tracker.setPosition(new LatLng(truckDriverInfo.getLat(), truckDriverInfo.getLng()));
                HashMap<Marker, TruckDriverInfo> trackData = new HashMap<>();
                // The marker keeps the stored driver info, not the incoming update.
                trackData.put(tracker, storedDriverInfo);
                truckDriverMarkerHashMap.put(truckDriverInfo.getUserid(), trackData);
                break;
            case "exit":
                // Removes the marker from the map, then drops its entry.
                tracker.remove();
                truckDriverMarkerHashMap.remove(truckDriverInfo.getUserid());
                break;
        }
    }

    private Marker addMarker(TruckDriverInfo truck) {
        // Coordinates are stored longitude first, so index 1 is latitude and index 0 is longitude.
        // The flat marker is centred on that point.
        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_track_yellow_marker))
                .flat(true).anchor(0.5f, 0.5f).position(new LatLng(truck.getLastLocation().getCoordinates()[1], truck.getLastLocation().getCoordinates()[0]));
        Marker truckMarker = mapTaskPresenter.addMarkerOnMap(options);
        HashMap<Marker, TruckDriverInfo> trackData = new HashMap<>();
        trackData.put(truckMarker, truck);
        // Replaces any earlier entry for the same user id.
        truckDriverMarkerHashMap.put(truck.getUserid(), trackData);
        return truckMarker;
    }

    private void emitLocation(double latitude, double longitude) {
        // Each location fix is sent over the socket as the rider's position.
        SocketManager.getInstance(this.getActivity()).emitRiderUpdates(latitude, longitude);
    }

    @Override
    public void onTruckLocationUpdate(TruckDriverInfo truckDriverInfo) {
        if (truckDriverMarkerHashMap != null) {
            //set marker of the moving truck
            double[] coordinates = {truckDriverInfo.getLng(), truckDriverInfo.getLat()};
            // Builds the array longitude first: lat 12.9 and lng 77.6 give {77.6, 12.9}, the order
            // addMarker reads.
            truckDriverInfo.setLastLocation(new TripLocation(coordinates));
            // A known driver is moved or removed, and an unknown one is added unless it is
            // leaving. Either way the nearby list is requested again, and its answer rebuilds
            // every marker in onSuccessNearbyTruckDriverList.
            if (truckDriverMarkerHashMap.containsKey(truckDriverInfo.getUserid())) {
                homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
                updateMarker(truckDriverInfo);
            } else if (!truckDriverInfo.getMovement().equals("exit")) {
                homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
                addMarker(truckDriverInfo);
            }
        }
    }

    @Override
    public void onMapMapReady(GoogleMap map) {

    }

    @Override
    public void onMapMarkerClick(String id) {

    }

    @Override
    public void showLocationPermissionDialog(Exception exception) {
        // Treats the exception as resolvable. Its resolution returns to onActivityResult with
        // request code 500.
        ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
        try {
            startIntentSenderForResult(resolvableApiException.getResolution().getIntentSender(), 500, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onLocationUpdate(LatLng latlng) {
        // The GPS fix is geocoded only while no pickup place exists.
        if (pickUpLocation == null) {
            fetchAddress(latlng);
        }
        currentLocation = latlng;
        // While a search is open, the fix does not replace the chosen point.
        if (!searchLocationClicked) {
            selectedLocation = latlng;
        }
        // Only the first fix seeds the camera centre and triggers the first nearby-truck query;
        // later centres come from onMapCameraIdle.
        if (draggedLocation == null) {
            draggedLocation = currentLocation;
            homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
        }

        emitLocation(latlng.latitude, latlng.longitude);
        // Stored in the session as strings.
        UserSessionManagerImpl.setCurrentLatitude("" + latlng.latitude);
        UserSessionManagerImpl.setCurrentLongitude("" + latlng.longitude);
    }

    @Override
    public void onMapCameraChange() {
        // Marks a pending geocode and hides the address bubble while the map moves.
        // onMapCameraIdle and the address receiver act on this flag.
        onCameraMoved = true;
        binding.inUserMarker.rlAddress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMapCameraIdle(LatLng latlng) {
        // The idle centre becomes both the pickup point and the truck query point.
        draggedLocation = latlng;
        selectedLocation = latlng;
        // Geocodes after a user move, or when no pickup exists and no search is pending. For
        // example, an idle after a drag still geocodes when a pickup is already set, because
        // onCameraMoved is true.
        if (onCameraMoved || (pickUpLocation == null && !searchLocationClicked)) {
            fetchAddress(latlng);
        }
        // Cleared after each idle, so the search flag covers a single camera settle.
        searchLocationClicked = false;
    }

    @Override
    public void onSuccessNearbyTruckDriverList(ArrayList<TruckDriverInfo> response) {
        // All markers are dropped and rebuilt from the response. A null or empty list leaves the
        // map with no truck markers.
        truckDriverInfoArrayList = response;
        truckDriverMarkerHashMap.clear();
        mapTaskPresenter.clearMarker();
        if (truckDriverInfoArrayList != null && truckDriverInfoArrayList.size() > 0) {
            // The bounds cover every truck marker added.
            boundsBuilder = new LatLngBounds.Builder();
            for (TruckDriverInfo truck : truckDriverInfoArrayList) {
                Marker truckMarker = addMarker(truck);
                boundsBuilder.include(truckMarker.getPosition());
            }
        }
        // The camera then returns to selectedLocation, and a favourites fetch follows each
        // nearby-driver answer.
        mapTaskPresenter.moveMapToLocation(selectedLocation);
        homeMapPresenter.getFavoritePlaceList();
    }

    @Override
    public void onSuccessTotalVehiclesList(ArrayList<TruckTypeInfoModel> response) {
        // An existing selection is kept by matching its id. Without one, the first type with at
        // least one truck becomes selected; as on a tap, any count of at least one enables booking.
        truckTypeInfoModelArrayList = response;
        // If the stored type is absent from the new list, nothing is selected and both buttons
        // keep their current state.
        for (final TruckTypeInfoModel truckType : truckTypeInfoModelArrayList) {
            if (bookingDetailModel.getTruckTypeModel() != null) {
                if (truckType.get_id().equalsIgnoreCase(bookingDetailModel.getTruckTypeModel().get_id())) {
                    mListener.enableRideButton(truckType.getCount() >= 1);
                    enableBookButton(truckType.getCount() >= 1);
                    truckType.setSelected(true);
                    break;
                }
            } else if (truckType.getCount() >= 1) {
                bookingDetailModel.setTruckTypeModel(truckType);
                mListener.enableRideButton(true);
                enableBookButton(true);
                truckType.setSelected(true);
                break;
            }
        }
        // The adapter gets the new list, selection flags included.
        truckTypeAdapter.setTruckTypeInfoModelArrayList(truckTypeInfoModelArrayList);
    }

    @Override
    public void onError(String error) {
        UserCustomToast.showToast(getActivity(), error);
    }

    @Override
    public void onSuccessLogout() {

    }

    @Override
    public void onSuccessFavoritePlaceAdded() {
        // Reloads favourites after an add, so the cached list and the icons match the server.
        homeMapPresenter.getFavoritePlaceList();
    }

    @Override
    public void onSuccessSendMultipleLocation(HomeResponseModel response) {
        // A null date marks the booking as immediate before BookingActivity opens with the model.
        bookingDetailModel.setBookingDate(null);
        Intent intent = new Intent(getActivity(), BookingActivity.class);
        intent.putExtra("booking_details", bookingDetailModel);
        startActivity(intent);
    }

    @Override
    public void onSuccessFavoritePlaces(ArrayList<PlaceModel> arrayList) {
        final IUserSessionManager userSessionManager = UserSessionManagerImpl.getInstance(getActivity());
        // Keyed by place id, so duplicates from the server collapse into one entry, the later one
        // winning.
        HashMap<String, PlaceModel> hashMap = new HashMap<>();
        for (PlaceModel item : arrayList) {
            item.setContactInfoModel(null);
            item.setFavorite(true);
            hashMap.put(item.getPlace_id(), item);
        }
        // TreeMap sorts by place id, which gives favoritePlaces a stable order.
        Map<String, PlaceModel> treeMap = new TreeMap<>(hashMap);
        favoritePlaces.clear();
        favoritePlaces.addAll(treeMap.values());

        hashMap.clear();
        hashMap.putAll(treeMap);
        // The deduplicated favourites are saved to the session, keyed by place id.
        userSessionManager.saveFavoritePlacesList(hashMap);
        // Drops are checked only when slot 0 is filled. Marks are only set here, never cleared.
        if (dropLocationsHashMap.size() > 0 && dropLocationsHashMap.get(0) != null) {
            for (PlaceModel item : dropLocationsHashMap.values()) {
                if (hashMap.containsKey(item.getPlace_id())) {
                    item.setFavorite(true);
                }
            }
            dropLocationAdapter.setHashMap(dropLocationsHashMap);
        }
        for (PlaceModel item : favoritePlaces) {
            // The pickup is matched by description, ignoring case. A match marks it as a favourite
            // and redraws it.
            if (pickUpLocation != null && item.getDescription().toLowerCase().equalsIgnoreCase(pickUpLocation.getDescription().toLowerCase())) {
                pickUpLocation.setFavorite(true);
                loadData();

            }
        }
        UserAppUtility.checkRecentFavoritesPlaces(getActivity());
    }

    @Override
    public void onClick(View v) {
        // The pickup text opens the pickup search with no booking to resume. The heart toggles the
        // pickup's favourite state and its icon at once. The trip card opens side-menu entry 1.
        switch (v.getId()) {
            case R.id.tv_pickup:
                searchLocation("search_screen_pickup", null, null);
                break;
            case R.id.iv_pickupFav:
                if (pickUpLocation != null) {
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
            case R.id.cv_onGoingTrip:
                mListener.loadSideMenuView(1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates run only between onResume and onPause.
        mapTaskPresenter.startLocationUpdates();
        mListener.changeViews(0);
        // Skipped while the search flag is set; onActivityResult redraws the pickup when a place
        // is picked.
        if (!searchLocationClicked)
            loadData();
        if (selectedLocation != null) {
            // Trucks are refreshed on each resume once a query point exists.
            homeMapPresenter.getNearbyTruckDrivers(selectedLocation);
        }
        Log.e("isTrip1", " " + UserSessionManagerImpl.isTrip());
        binding.cvOnGoingTrip.setVisibility(UserSessionManagerImpl.isTrip() ? View.VISIBLE : View.GONE);
        viewVisibility = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result is applied. Otherwise the branch below removes an empty row that was
        // added for the search.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 500) {
                // The location settings were resolved, so updates start.
                mapTaskPresenter.startLocationUpdates();
            } else if (requestCode == 1203) {
                // A result without a place changes nothing.
                if (data.getParcelableExtra("arg_selected_place_model") != null) {
                    PlaceModel placeModel = data.getParcelableExtra("arg_selected_place_model");
                    if (data.getStringExtra("search_screen_type").equals("search_screen_pickup")) {
                        pickUpLocation = placeModel;
                        loadData();
                        // A picked pickup moves the truck query point to its coordinates.
                        selectedLocation = new LatLng(pickUpLocation.getGeometry().getGoogleLocation().getLat(), pickUpLocation.getGeometry().getGoogleLocation().getLng());
                        // A pending booking resumes with the type carried through the search.
                        if (data.getStringExtra("screen_password") != null)
                            onClickBookRide(data.getStringExtra("screen_password"));
                    } else {
                        // The pick fills the slot sent with the search, so "3" becomes key 3. The
                        // place also learns its slot, so later taps and removals find it.
                        dropLocationsHashMap.put(Integer.parseInt(data.getStringExtra("search_drop_id")), placeModel);
                        placeModel.setDrop_id(Integer.parseInt(data.getStringExtra("search_drop_id")));
                        dropLocationAdapter.setHashMap(dropLocationsHashMap);
                        if (data.getStringExtra("screen_password") != null)
                            onClickBookRide(data.getStringExtra("screen_password"));
                    }
                }
            }
        } else {
            // On cancel, a slot above 0 that is still empty is removed, so the row added for that
            // search disappears. Slot 0 and filled slots stay.
            if (data != null && data.getStringExtra("search_drop_id") != null) {
                int dropId = Integer.parseInt(data.getStringExtra("search_drop_id"));
                if (dropId > 0 && dropLocationsHashMap.get(dropId) == null) {
                    dropLocationsHashMap.remove(Integer.parseInt(data.getStringExtra("search_drop_id")));
                    dropLocationAdapter.setHashMap(dropLocationsHashMap);
                }
            }
            // Lets location fixes and camera idles update the points again.
            searchLocationClicked = false;
            if (requestCode == 500) {
                // The settings were not resolved, so the location request is created again.
                mapTaskPresenter.createLocationRequest(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the map presenter.
        mapTaskPresenter.onDisconnect();
        viewVisibility = false;
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startLocationUpdates in onResume.
        mapTaskPresenter.stopLocationUpdates();
        viewVisibility = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to its host.
        mListener = null;
    }

    @Override
    public void onStop() {

        // Null only if onStart never ran. Unregistering here stops socket events once the fragment
        // stops.
        if (socketEventListener != null) {
            LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(socketEventListener);
        }

        super.onStop();
    }
}
