/*
 * Shows one booked trip and keeps it current: the trip is taken from the launching intent if
 * present, refetched through the booking presenter on every resume and on matching status
 * broadcasts, and each result replaces confirmedTripDetailModel and re-runs loadData. loadData
 * binds the trip to the layout, sets cancel-button and dialog behaviour from the status, trims the
 * stop list and asks for directions, whose result draws the route and the driver marker. Socket
 * driver updates then move that marker. loadData relies on the binding, adapter and presenters
 * that firstLoad and initViews create, and googleApiResponse, once set, both enables marker moves
 * and stops repeat direction requests from loadData.
 */
package com.lanvavio.user.screens.bookingConfirmation.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityConfirmedBookingBinding;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.mapsTask.IPolylineTaskPresenter;
import com.lanvavio.user.mapsTask.MapLocationListener;
import com.lanvavio.user.mapsTask.MapTaskPresenterImpl;
import com.lanvavio.user.mapsTask.MapViewListener;
import com.lanvavio.user.mapsTask.PolylineTaskPresenterImpl;
import com.lanvavio.user.screens.bookingConfirmation.adapter.ConfirmedDropLocationAdapter;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.presenter.ConfirmedBookingPresenterImpl;
import com.lanvavio.user.screens.bookingConfirmation.presenter.IConfirmedBookingPresenter;
import com.lanvavio.user.screens.cancelBooking.CancelBookingDialogFragment;
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;
import com.lanvavio.user.screens.driverRating.DriverRatingDialogFragment;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.postpaidPayment.PostpaidPaymentDialogFragment;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
import com.lanvavio.user.socket.ISocketTripListener;
import com.lanvavio.user.socket.SocketEventListener;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class ConfirmedBookingActivity extends LanvaVioUserBaseActivity implements ConfirmedBookingViewListener,
        MapLocationListener, MapViewListener,ISocketTripListener {

    private static final String TAG = ConfirmedBookingActivity.class.getSimpleName();

    /**
     * Public static flag, true from firstLoad and onResume, false after onPause and onDestroy.
     */
    public static boolean viewVisibility;
    private SocketEventListener socketEventListener;

    /**
     * Current trip; null until the intent or a fetch supplies one, and swapped for each fetched
     * copy.
     */
    private ConfirmedTripDetailModel confirmedTripDetailModel;
    private ActivityConfirmedBookingBinding binding;
    /**
     * Booking id from the intent, else from the session; status broadcasts and driver updates are
     * matched against it, case-insensitively.
     */
    private String bookingId;
    private static final int REQUEST_CODE_CALL = 111;
    /**
     * Last directions result; while null, loadData requests directions and onDriverUpdate ignores
     * updates.
     */
    private GoogleApiResponse googleApiResponse;
    /**
     * Payment or rating dialog currently shown, kept so a later status can dismiss it before
     * adding another.
     */
    private DialogFragment dialogFragment;

    private MapTaskPresenterImpl mapTaskPresenter;
    private IPolylineTaskPresenter polylineTaskPresenter;
    private IConfirmedBookingPresenter bookingPresenter;

    /**
     * Stops shown in the expandable list: the trip's stops without their first two entries.
     */
    private ArrayList<StopDetailsModel> dropList = new ArrayList<>();
    private ConfirmedDropLocationAdapter adapter;

    /**
     * Cancel reasons, fetched after a trip load only while this list is empty; this same list
     * object is handed to each cancel dialog.
     */
    private ArrayList<CancelRideReasonModel> cancelRideReasonModelArrayList = new ArrayList<>();

    @Override
    public void onStart(){
        super.onStart();
        // Registers a new receiver on every start, with this activity as its ISocketTripListener,
        // in place of the one from the start before. The last one is unregistered in onDestroy.
        if (socketEventListener != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(socketEventListener);
        }
        socketEventListener=new SocketEventListener(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(socketEventListener,new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));
    }
    @Override
    protected void firstLoad() {
        viewVisibility = true;
        // The intent's trip is optional; without it the screen waits for the fetch started in
        // onResume.
        if (getIntent().getParcelableExtra("confirmed_booking_data") != null) {
            confirmedTripDetailModel = getIntent().getParcelableExtra("confirmed_booking_data");
        }
        if (getIntent().getStringExtra("confirmed_booking_id") != null) {
            bookingId = getIntent().getStringExtra("confirmed_booking_id");
        } else {
            bookingId = UserSessionManagerImpl.getBookingId();
        }

        // The polyline presenter wraps the map presenter, so the map presenter must exist first.
        mapTaskPresenter = new MapTaskPresenterImpl(this);
        polylineTaskPresenter = new PolylineTaskPresenterImpl(this, mapTaskPresenter);
        bookingPresenter = new ConfirmedBookingPresenterImpl(this,this);

        // Status notifications for this booking; unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("confirm_notify_trip_status"));
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_confirmed_booking);
        // Bottom panel stays hidden until loadData has a trip to show.
        binding.inBottom.llBottom.setVisibility(View.GONE);

        setSupportActionBar(binding.tbCfBooking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // Uses mapTaskPresenter, so firstLoad must already have run.
        loadMap();

        adapter = new ConfirmedDropLocationAdapter(dropList);
        binding.rvDropList.setAdapter(adapter);
        binding.rvDropList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initListeners() {
        // Both cancel views open the same reason dialog.
        binding.inBottom.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRide();
            }
        });

        binding.inBottom.tvCancelRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRide();
            }
        });

        binding.inBottom.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeCall(confirmedTripDetailModel.getDriver().getMobileNumber());
            }
        });

        binding.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arrow rotated 180 means the stop list is open, 0 means closed.
                if(binding.rvDropList.getVisibility() == View.VISIBLE) {
                   binding.ivExpand.setRotation(0);
                   binding.rvDropList.setVisibility(View.GONE);
                } else {
                    binding.ivExpand.setRotation(180);
                    binding.rvDropList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Bound before the null check, so the layout is bound even when no trip is known yet.
        binding.setConfirmedDetail(confirmedTripDetailModel);
        binding.inBottom.setConfirmedDetail(confirmedTripDetailModel);
        binding.executePendingBindings();

        if (confirmedTripDetailModel != null) {
            tripStatusHandling();

            shimmerVisibility(confirmedTripDetailModel.getStatus());

            // Rebuilt from scratch on every load so repeated fetches do not pile up stops.
            dropList.clear();
            dropList.addAll(confirmedTripDetailModel.getStops());

            // Each removal is guarded: stops [A, B, C, D] become [C, D]; a trip with one stop
            // gives an empty list.
            if(!dropList.isEmpty()) {
                dropList.remove(0);
            }

            if(!dropList.isEmpty()) {
                dropList.remove(0);
            }
            adapter.setDropList(dropList);

            binding.tbCfBooking.setTitle(getString(UserAppUtility.getTripStatusText(confirmedTripDetailModel.getStatus())));

            if(confirmedTripDetailModel.getDriver().getProfilePicture() != null) {
                Glide.with(this).load(UserAppUtility.getMediaUrl(confirmedTripDetailModel.getDriver().getProfilePicture()))
                        .into(binding.inBottom.civUserImage);
            }

            // Only guards this call; tripStatusHandling above already requests directions again
            // for most active statuses.
            if(googleApiResponse == null) {
                bookingPresenter.getDirections(confirmedTripDetailModel);
            }

            // Exact, case-sensitive match on the vehicle type name; any unlisted name falls back
            // to the pick-up image.
            switch (confirmedTripDetailModel.getDriver().getTypeDetailInfo().getName()) {
                case "Champion":
                    binding.inBottom.ivVehicleImg.setImageResource(R.drawable.champion_angle_view);
                    break;
                case "Ape":
                    binding.inBottom.ivVehicleImg.setImageResource(R.drawable.ape_angle_view);
                    break;
                case "Tata Ace":
                    binding.inBottom.ivVehicleImg.setImageResource(R.drawable.tata_ace_angle_view);
                    break;
                case "Tata 407":
                    binding.inBottom.ivVehicleImg.setImageResource(R.drawable.tata_angle_view);
                    break;
                case "EECO":
                    binding.inBottom.ivVehicleImg.setImageResource(R.drawable.eeco_angle_view);
                    break;
                case "Pick Up":
                    binding.inBottom.ivVehicleImg.setImageResource(R.drawable.pickup_angle_view);
                    break;
                default:
                    binding.inBottom.ivVehicleImg.setImageResource(R.drawable.pickup_angle_view);
            }
            
            binding.inBottom.llBottom.setVisibility(View.VISIBLE);
        }
    }


    private void loadMap() {
        // The map fragment comes from the layout set in initViews; once ready, onMapMapReady
        // passes the map to the polyline presenter.
        mapTaskPresenter.initializeMap(((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_booking)),this);
        mapTaskPresenter.createFusedLocationClient();
        mapTaskPresenter.createLocationRequest(this);
    }


    /**
     * CONFIRMED, CANCELLED and EXPIRED (any case) show the shimmer placeholder in place of the
     * driver details; every other status shows the details and stops the animation.
     */
    private void shimmerVisibility(String status) {
        if(status.equalsIgnoreCase("CONFIRMED") || status.equalsIgnoreCase("CANCELLED")
                || status.equalsIgnoreCase("EXPIRED")) {
            binding.inBottom.shimmerViewContainer.startShimmerAnimation();
            binding.inBottom.cvShimmerLayout.setVisibility(View.VISIBLE);
            binding.inBottom.llCfBooking.setVisibility(View.GONE);
        } else {
            binding.inBottom.llCfBooking.setVisibility(View.VISIBLE);
            binding.inBottom.shimmerViewContainer.stopShimmerAnimation();
            binding.inBottom.cvShimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapMapReady(GoogleMap googleMap) {
        polylineTaskPresenter.setGoogleMap(googleMap);
    }

    /**
     * Location permission prompts are not handled on this screen.
     */
    @Override
    public void showLocationPermissionDialog(Exception rae) {

    }

    @Override
    public void onMapCameraChange() {
        // Moving the map collapses the stop list and resets the arrow, matching the closed state
        // of the toggle.
        binding.ivExpand.setRotation(0);
        binding.rvDropList.setVisibility(View.GONE);
    }

    private void cancelRide() {
        // Non-cancellable dialog; choosing a reason sends the trip id and reason id, and
        // onSuccessCancelRide then closes the screen.
        final CancelBookingDialogFragment dialogFragment = CancelBookingDialogFragment.getInstance(cancelRideReasonModelArrayList);
        dialogFragment.setListener(new CancelBookingDialogFragment.CancelBookingDialogListener() {
            @Override
            public void onCancelRide(String reasonId) {
                bookingPresenter.cancelRide(confirmedTripDetailModel.get_id(), reasonId);
                dialogFragment.dismiss();
            }
        });
        dialogFragment.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(dialogFragment, "cancel_booking_dialog").commit();
    }

    private void placeCall(String mobileNumber){
        // Without CALL_PHONE the method only prompts and returns; on versions below M it only
        // shows the toast, and the user must tap call again after granting.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            UserCustomToast.showToast(this,"Please grant Phone permission.");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL);
            }
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mobileNumber));
        startActivity(callIntent);
    }
    private void tripStatusHandling() {
        // Case-sensitive match on the exact status string. ACCEPT leaves the cancel button as it
        // was, and unknown statuses hide it.
        switch (confirmedTripDetailModel.getStatus()) {
            case "CANCELLED":
            case "EXPIRED":
            case "REJECT":
                // REJECT reaches showDialogFragment but matches neither of its branches, so
                // nothing is shown for it.
                showDialogFragment(confirmedTripDetailModel.getStatus());
                break;

            case "PENDING":
            case "CONFIRMED":
                binding.inBottom.tvCancel.setVisibility(View.VISIBLE);
                bookingPresenter.getDirections(confirmedTripDetailModel);
                break;

            case "IN_TRANSIT":
            case "AT_DROP":
            case "PAYMENT_RECEIVED":
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                bookingPresenter.getDirections(confirmedTripDetailModel);
                break;

            case "COMPLETED":
                showDialogFragment(confirmedTripDetailModel.getStatus());
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                break;

            case "ACCEPT":
                break;

            case "ENROUTE":
            case "AT_PICKUP":
            case "LOADING":
                binding.inBottom.tvCancel.setVisibility(View.VISIBLE);
                bookingPresenter.getDirections(confirmedTripDetailModel);
                break;

            case "UNLOADING_FINISHED":
                showDialogFragment(confirmedTripDetailModel.getStatus());
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                break;

            case "UNLOADING":
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                break;

            default : binding.inBottom.tvCancel.setVisibility(View.GONE);
                break;
        }
    }

    private void showDialogFragment(String status) {
        // Ended trips show a not-available dialog whose dismissal closes the screen.
        if(status.equalsIgnoreCase("CANCELLED") || status.equalsIgnoreCase("EXPIRED")) {
            UserAppUtility.showTruckNotAvailableDialog(this)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        } else if(status.equalsIgnoreCase("COMPLETED") || status.equalsIgnoreCase("UNLOADING_FINISHED")) {
            // Every refetch re-runs this, so an earlier payment or rating dialog is dismissed
            // first rather than stacked.
            if(dialogFragment != null && dialogFragment.getShowsDialog()) {
                dialogFragment.dismissAllowingStateLoss();
            }
            if(status.equalsIgnoreCase("UNLOADING_FINISHED")) {
                // UNLOADING_FINISHED shows postpaid payment; COMPLETED shows driver rating, and
                // closing the rating dialog finishes the activity.
                dialogFragment = PostpaidPaymentDialogFragment.getInstance(confirmedTripDetailModel);
            } else {
                dialogFragment = DriverRatingDialogFragment.getInstance(confirmedTripDetailModel);
                ((DriverRatingDialogFragment) dialogFragment).setListener(new DriverRatingDialogFragment.DriverRatingDialogClickListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }
            dialogFragment.setCancelable(false);
            // The status string is used as the fragment tag. A refetch can land after the screen
            // has saved its state, so the commit allows state loss.
            getSupportFragmentManager().beginTransaction().add(dialogFragment, status).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home acts as back; true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onSuccessGoogleDirections(GoogleApiResponse googleApiResponse) {
        this.googleApiResponse = googleApiResponse;
        polylineTaskPresenter.drawRoutes(googleApiResponse.getRoutesArrayList(),confirmedTripDetailModel.getFromAddress());
        // No driver marker while the trip is only CONFIRMED.
        if(!confirmedTripDetailModel.getStatus().equalsIgnoreCase("CONFIRMED")) {
            // Coordinates are longitude then latitude: [77.5, 12.9] gives LatLng(12.9, 77.5). A
            // longitude of 0 or below is treated as no known position.
            if (confirmedTripDetailModel.getDriver().getLastLocation() != null && confirmedTripDetailModel.getDriver().getLastLocation().getCoordinates()[0] > 0d) {
                polylineTaskPresenter.moveDriverMarker(new LatLng(confirmedTripDetailModel.getDriver().getLastLocation().getCoordinates()[1], confirmedTripDetailModel.getDriver().getLastLocation().getCoordinates()[0]));
            }
        }
    }

    @Override
    public void onSuccessTransitsDetails(ConfirmedTripDetailModel confirmedTripDetailModel) {
        // Replaces the trip used by every other method before rebinding.
        this.confirmedTripDetailModel = confirmedTripDetailModel;
        // Reasons load only while the list is empty, so an empty reply means they are requested
        // again on the next fetch.
        if(cancelRideReasonModelArrayList.size() == 0) {
            bookingPresenter.getCancelReasonList();
        }
        loadData();
    }

    @Override
    public void onSuccessCancelReasonList(ArrayList<CancelRideReasonModel> cancelRideReasonModels) {
        // Cleared and refilled in place because cancel dialogs hold this list object.
        cancelRideReasonModelArrayList.clear();
        cancelRideReasonModelArrayList.addAll(cancelRideReasonModels);
    }

    @Override
    public void onSuccessCancelRide() {
        // A cancelled ride ends this screen.
        UserCustomToast.showToast(this,getString(R.string.cancelRideText));
        finish();
    }

    @Override
    public void onError(String error) {
        UserCustomToast.showToast(this,error);
    }

    @Override
    protected void onDestroy() {
        // Drops both local broadcast receivers so none calls into the destroyed activity.
        super.onDestroy();
        viewVisibility = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        if (socketEventListener != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(socketEventListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewVisibility = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewVisibility = true;
        // Refetches on every resume, for example after returning from a call or a dialog.
        bookingPresenter.getTransitsDetails(bookingId);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches only for this screen's booking, and not for PAYMENT_RECEIVED.
            if(intent.getExtras() != null) {
                if (intent.getStringExtra("confirmed_booking_id")
                        .equalsIgnoreCase(bookingId)) {
                    //Do not call the api when trip status is 'PAYMENT_RECEIVED'
                    if(!intent.getStringExtra("trip_status").equalsIgnoreCase("PAYMENT_RECEIVED")) {
                        bookingPresenter.getTransitsDetails(bookingId);
                    }
                }
            }
        }
    };


    @Override
    public void onDriverUpdate(TruckDriverInfo driverUpdate) {
        // Updates are ignored until the map presenter and a directions result exist.
        if(polylineTaskPresenter != null && googleApiResponse != null) {
            // The update's user id is compared against the booking id, and CONFIRMED trips never
            // move the marker.
            if (!confirmedTripDetailModel.getStatus().equalsIgnoreCase("CONFIRMED") && driverUpdate.getUserid().equalsIgnoreCase(bookingId)) {
                polylineTaskPresenter.moveDriverMarker(new LatLng(driverUpdate.getLat(), driverUpdate.getLng()));
            }
        }
    }

    /**
     * Camera-idle, location and marker-click callbacks are not used on this screen.
     */
    @Override
    public void onMapCameraIdle(LatLng latLng) {

    }

    @Override
    public void onLocationUpdate(LatLng latLng) {

    }

    @Override
    public void onMapMarkerClick(String markerTitle) {

    }
}
