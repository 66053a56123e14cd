/*
 * Shows one confirmed full-day booking: its trip status, driver, drop stops, a route on a map and
 * the live driver position. It also lets the user cancel, call the driver, or finish with a rating
 * or payment dialog. firstLoad reads the booking from the intent or the session and builds the
 * presenters; initViews and loadMap then set up the layout and map, and every onResume asks for
 * fresh trip details. Those details arrive in onSuccessTransitsDetails, which calls loadData to
 * rebind the views, apply the status behaviour and request directions; the directions response
 * draws the route and allows driver-marker moves. Local broadcasts on "confirm_notify_trip_status"
 * trigger a refetch, and the socket listener registered in onStart delivers driver positions to
 * onDriverUpdate.
 */
package com.lanvavio.user.screens.fullDayBookingConfirmation;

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
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityConfirmedBookingFullDayBinding;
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
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingViewListener;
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

public class FullDayConfirmedBookingActivity extends LanvaVioUserBaseActivity implements ConfirmedBookingViewListener, MapLocationListener, MapViewListener, ISocketTripListener {

    private ConfirmedDropLocationAdapter adapter;
    private IConfirmedBookingPresenter bookingPresenter;
    private IPolylineTaskPresenter polylineTaskPresenter;
    private ConfirmedTripDetailModel confirmedTripDetailModel;
    private static final String TAG = "FullDayConfirmedBookingActivity";
    private ArrayList<StopDetailsModel> dropList = new ArrayList<>();
    private MapTaskPresenterImpl mapTaskPresenter;
    /**
     * Public static flag that is true from firstLoad or onResume until the next onPause or
     * onDestroy, so other code can tell whether this screen is in the foreground.
     */
    public static boolean viewVisibility = false;
    /**
     * Taken from the intent extra when present, otherwise from the user session; used for every
     * detail request and to match incoming broadcasts and driver updates.
     */
    private String bookingId;
    /**
     * Holds the current rating or payment dialog, so a later status update can dismiss it before
     * adding a new one.
     */
    private DialogFragment dialogFragment;
    private ArrayList<CancelRideReasonModel> cancelRideReasonModelArrayList = new ArrayList<>();
    private ActivityConfirmedBookingFullDayBinding binding;
    private static final int REQUEST_CODE_CALL = 111;
    /**
     * Null until the first directions response; loadData requests directions only while it is
     * null, and onDriverUpdate ignores positions until it is set.
     */
    private GoogleApiResponse googleApiResponse;
    private SocketEventListener socketEventListener;


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts for this booking id count, with case ignored. Any status other than
            // PAYMENT_RECEIVED triggers a fresh detail request, whose answer rebinds the screen
            // through onSuccessTransitsDetails.
            if (intent.getExtras() != null && intent.getStringExtra("confirmed_booking_id").equalsIgnoreCase(bookingId)) {
                if (!intent.getStringExtra("trip_status").equalsIgnoreCase("PAYMENT_RECEIVED"))
                    bookingPresenter.getTransitsDetails(bookingId);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The receiver of an earlier start is unregistered first, so only one stays registered.
        if (socketEventListener != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(socketEventListener);
        }
        // The listener is given this activity as its trip listener, which is how driver positions
        // reach onDriverUpdate.
        socketEventListener = new SocketEventListener(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(socketEventListener, new IntentFilter("SOCKET_EVENT_LISTENER_FILTER"));
    }

    @Override
    protected void firstLoad() {
        viewVisibility = true;
        // Only a starting value; each onSuccessTransitsDetails replaces it with fresh details.
        if (getIntent().getParcelableExtra("confirmed_booking_data") != null)
            confirmedTripDetailModel = getIntent().getParcelableExtra("confirmed_booking_data");
        if (getIntent().getStringExtra("confirmed_booking_id") != null) {
            bookingId = getIntent().getStringExtra("confirmed_booking_id");
        } else {
            bookingId = UserSessionManagerImpl.getBookingId();
        }
        // mapTaskPresenter must exist before initViews runs, because loadMap uses it; the polyline
        // presenter is given the same one so it draws on the same map.
        mapTaskPresenter = new MapTaskPresenterImpl(this);
        polylineTaskPresenter = new PolylineTaskPresenterImpl(this, mapTaskPresenter);

        bookingPresenter = new ConfirmedBookingPresenterImpl(this, this);
        // Registered here and unregistered only in onDestroy, so this receiver stays active while
        // the activity is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("confirm_notify_trip_status"));

    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirmed_booking_full_day);
        // The bottom panel stays hidden until loadData has trip details to put in it.
        binding.inBottom.llBottom.setVisibility(View.GONE);
        setSupportActionBar(binding.tbCfBooking);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        loadMap();
        // Built over dropList; loadData refills that list and passes it again through setDropList.
        adapter = new ConfirmedDropLocationAdapter(dropList);

    }

    @Override
    protected void initListeners() {

        binding.inBottom.tvCancel.setOnClickListener(view -> cancelRide());
        binding.inBottom.tvCancelRide.setOnClickListener(view -> cancelRide());
        // The number is read at tap time from the latest trip details.
        binding.inBottom.tvCall.setOnClickListener(view -> placeCall(confirmedTripDetailModel.getDriver().getMobileNumber()));

    }

    @Override
    protected void loadData() {

        // The model is bound even when it is null; every later step runs only when details are
        // present.
        binding.setConfirmedDetail(confirmedTripDetailModel);
        binding.inBottom.setConfirmedDetail(confirmedTripDetailModel);
        binding.executePendingBindings();

        if (confirmedTripDetailModel != null) {
            tripStatusHandling();
            shimmerVisibility(confirmedTripDetailModel.getStatus());
            // The list is refilled in place and then trimmed below: stops [A, B, C, D] leave [C,
            // D], and one or two stops leave it empty.
            dropList.clear();
            dropList.addAll(confirmedTripDetailModel.getStops());
            // the first two stops are left out of the drop list
            if (!dropList.isEmpty()) {
                dropList.remove(0);
            }
            if (!dropList.isEmpty()) {
                dropList.remove(0);
            }
            adapter.setDropList(dropList);
            binding.tbCfBooking.setTitle(getString(UserAppUtility.getTripStatusText(confirmedTripDetailModel.getStatus())));

            if (confirmedTripDetailModel.getDriver().getProfilePicture() != null) {
                Glide.with(this).load(UserAppUtility.getMediaUrl(confirmedTripDetailModel.getDriver().getProfilePicture())).into(binding.inBottom.civUserImage);
            }

            // This request runs only until a directions response is stored, but tripStatusHandling
            // above requests directions again on each refresh for the statuses it lists.
            if (googleApiResponse == null) {
                bookingPresenter.getDirections(confirmedTripDetailModel);
            }

            // The picture is chosen by exact type name; any name that is not listed gets the same
            // picture as "Pick Up".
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
                    break;
            }
            // Undoes the GONE set in initViews once details have been bound.
            binding.inBottom.llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void loadMap() {

        // The map fragment is looked up in the layout set by initViews, and this activity is
        // passed as the map listener, so onMapMapReady receives the map.
        mapTaskPresenter.initializeMap((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_booking), this);
        mapTaskPresenter.createFusedLocationClient();
        mapTaskPresenter.createLocationRequest(this);
    }

    private void shimmerVisibility(String status) {

        // CONFIRMED, CANCELLED and EXPIRED (case ignored) show the animated placeholder instead of
        // the booking details; every other status shows the details and stops the animation.
        if ((status.equalsIgnoreCase("CONFIRMED")) || (status.equalsIgnoreCase("CANCELLED")) || (status.equalsIgnoreCase("EXPIRED"))) {

            binding.inBottom.shimmerViewContainer.startShimmerAnimation();
            binding.inBottom.cvShimmerLayout.setVisibility(View.VISIBLE);
            binding.inBottom.llCfBooking.setVisibility(View.GONE);
        } else {

            binding.inBottom.llCfBooking.setVisibility(View.VISIBLE);
            binding.inBottom.shimmerViewContainer.stopShimmerAnimation();
            binding.inBottom.cvShimmerLayout.setVisibility(View.GONE);
        }
    }

    private void cancelRide() {

        // This local dialogFragment hides the field of the same name, so the cancel dialog is not
        // tracked with the rating or payment dialogs. It receives the reasons held at this moment,
        // which is an empty list if onSuccessCancelReasonList has not yet answered.
        CancelBookingDialogFragment dialogFragment = CancelBookingDialogFragment.getInstance(cancelRideReasonModelArrayList);
        dialogFragment.setListener(new CancelBookingDialogFragment.CancelBookingDialogListener() {
            @Override
            public void onCancelRide(String reasonId) {
                // The trip's _id is sent with the chosen reason, not bookingId; success ends in
                // onSuccessCancelRide, which closes the screen.
                bookingPresenter.cancelRide(confirmedTripDetailModel.get_id(), reasonId);
                dialogFragment.dismiss();
            }

        });

        dialogFragment.setCancelable(false);

        getSupportFragmentManager().beginTransaction().add(dialogFragment, "cancel_booking_dialog").commit();
    }

    private void placeCall(String contactNumber) {

        // Without CALL_PHONE the user is told, and from Android M onward the permission is
        // requested at runtime; in either case no call is placed on this tap, so the user must tap
        // again after granting.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            UserCustomToast.showToast(this, "Please grant Phone permission.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_CODE_CALL);
            }
            return;
        }
        // ACTION_CALL dials the number at once instead of opening the dialer, which is why the
        // permission check above is needed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactNumber));
        startActivity(intent);
    }

    private void tripStatusHandling() {

        // Statuses are matched case-sensitively here, unlike the case-ignoring checks elsewhere.
        // The cancel button is shown for CONFIRMED, PENDING, ENROUTE, AT_PICKUP and LOADING. It is
        // hidden for PAYMENT_RECEIVED, AT_DROP, IN_TRANSIT, UNLOADING, COMPLETED,
        // UNLOADING_FINISHED and unknown statuses. ACCEPT, CANCELLED, REJECT and EXPIRED leave it
        // as it was.
        switch (confirmedTripDetailModel.getStatus()) {
            case "ACCEPT":
                break;
            case "CONFIRMED":
            case "PENDING":
                binding.inBottom.tvCancel.setVisibility(View.VISIBLE);
                bookingPresenter.getDirections(confirmedTripDetailModel);
                break;
            case "CANCELLED":
            case "REJECT":
            case "EXPIRED":
                // REJECT is passed on as well, but showDialogFragment matches neither of its
                // branches for it, so nothing is shown.
                showDialogFragment(confirmedTripDetailModel.getStatus());
                break;
            case "ENROUTE":
            case "AT_PICKUP":
            case "LOADING":
                binding.inBottom.tvCancel.setVisibility(View.VISIBLE);
                bookingPresenter.getDirections(confirmedTripDetailModel);
                break;
            case "PAYMENT_RECEIVED":
            case "AT_DROP":
            case "IN_TRANSIT":
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                bookingPresenter.getDirections(confirmedTripDetailModel);
                break;
            case "COMPLETED":
                showDialogFragment(confirmedTripDetailModel.getStatus());
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                break;
            case "UNLOADING":
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                break;
            case "UNLOADING_FINISHED":
                showDialogFragment(confirmedTripDetailModel.getStatus());
                binding.inBottom.tvCancel.setVisibility(View.GONE);
                break;

            default:
                binding.inBottom.tvCancel.setVisibility(View.GONE);
        }


    }

    private void showDialogFragment(String status) {

        if (status.equalsIgnoreCase("CANCELLED") || status.equalsIgnoreCase("EXPIRED")) {

            // The no-truck dialog closes the activity when it is dismissed.
            UserAppUtility.showTruckNotAvailableDialog(this).setOnDismissListener(dialogInterface -> finish());

        } else if (status.equalsIgnoreCase("COMPLETED") || status.equalsIgnoreCase("UNLOADING_FINISHED")) {
            // Each detail refresh with a COMPLETED or UNLOADING_FINISHED status reaches this point
            // again, so a dialog that is still showing is dismissed first, which keeps two from
            // stacking.
            if (dialogFragment != null && dialogFragment.getShowsDialog())
                dialogFragment.dismissAllowingStateLoss();

            // UNLOADING_FINISHED opens the postpaid payment dialog; COMPLETED opens the driver
            // rating dialog, whose dismissal closes the activity.
            if (status.equalsIgnoreCase("UNLOADING_FINISHED")) {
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
            // The status is used as the fragment tag. The trip may arrive after the state was
            // saved; the dialog is then shown when the screen starts again.
            getSupportFragmentManager().beginTransaction().add(dialogFragment, status).commitAllowingStateLoss();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as Back, and every item is reported as handled by returning
        // true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onMapCameraIdle(LatLng latLng) {

    }

    @Override
    public void onMapCameraChange() {

    }

    @Override
    public void onMapMarkerClick(String infoWindowData) {

    }

    @Override
    public void onMapMapReady(GoogleMap googleMap) {
        // The polyline presenter needs this map before it can draw routes or move the driver
        // marker.
        polylineTaskPresenter.setGoogleMap(googleMap);
    }

    @Override
    public void showLocationPermissionDialog(Exception e) {

    }

    @Override
    public void onLocationUpdate(LatLng latLng) {

    }

    @Override
    public void onSuccessGoogleDirections(GoogleApiResponse googleApiResponse) {

        // Storing the response stops loadData from requesting directions again and lets
        // onDriverUpdate move the marker.
        this.googleApiResponse = googleApiResponse;
        polylineTaskPresenter.drawRoutes(googleApiResponse.getRoutesArrayList(), confirmedTripDetailModel.getFromAddress());
        // The driver marker is placed only when the status is not CONFIRMED and a last location
        // exists. Coordinates are read longitude first: [77.5, 12.9] places the marker at latitude
        // 12.9, longitude 77.5, and a longitude of zero or below is treated as no position.
        if (!confirmedTripDetailModel.getStatus().equalsIgnoreCase("CONFIRMED") && confirmedTripDetailModel.getDriver().getLastLocation()!=null && confirmedTripDetailModel.getDriver().getLastLocation().getCoordinates()[0] > 0.0)
            polylineTaskPresenter.moveDriverMarker(new LatLng(confirmedTripDetailModel.getDriver().getLastLocation().getCoordinates()[1], confirmedTripDetailModel.getDriver().getLastLocation().getCoordinates()[0]));
    }

    @Override
    public void onSuccessTransitsDetails(ConfirmedTripDetailModel confirmedTripDetailModel) {

        this.confirmedTripDetailModel = confirmedTripDetailModel;

        // Cancel reasons are fetched only while none are held, so later refreshes skip that
        // request.
        if (cancelRideReasonModelArrayList.size() == 0) {
            bookingPresenter.getCancelReasonList();
        }
        loadData();
    }

    @Override
    public void onSuccessCancelReasonList(ArrayList<CancelRideReasonModel> reasonModelArrayList) {

        // The list is refilled in place rather than reassigned.
        cancelRideReasonModelArrayList.clear();
        cancelRideReasonModelArrayList.addAll(reasonModelArrayList);
    }

    @Override
    public void onSuccessCancelRide() {
        UserCustomToast.showToast(this, getString(R.string.cancelRideText));
        finish();
    }


    @Override
    public void onError(String error) {

        UserCustomToast.showToast(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewVisibility = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        // The null check covers an activity that is destroyed without onStart having registered a
        // socket listener.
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
        // Details are requested on every resume, so the screen catches up on status changes made
        // while it was in the background.
        bookingPresenter.getTransitsDetails(bookingId);
    }

    @Override
    public void onDriverUpdate(TruckDriverInfo truckDriverInfo) {
        // Positions are ignored until a route has been drawn and while the status is CONFIRMED;
        // only updates whose userid equals bookingId, with case ignored, move the marker.
        if (polylineTaskPresenter != null && googleApiResponse != null) {

            if (!confirmedTripDetailModel.getStatus().equalsIgnoreCase("CONFIRMED"))
                if (truckDriverInfo.getUserid().equalsIgnoreCase(bookingId))

                    polylineTaskPresenter.moveDriverMarker(new LatLng(truckDriverInfo.getLat(), truckDriverInfo.getLng()));
        }
    }

}
