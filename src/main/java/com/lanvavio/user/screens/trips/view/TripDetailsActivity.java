/*
 * Shows one booked trip and keeps it current. The presenter fetches details on every resume and on
 * every local broadcast about a trip status. Each reply goes through onSuccessTransitsDetails,
 * which normalizes the status, binds the model and calls loadData to fill the drop list, images,
 * dates and button states. The transit id from the launching intent keys every fetch. Broadcasts
 * can also open a dialog, either a notice that closes the screen or a payment or rating dialog.
 * The cancel button leads to a reason dialog and the track button to a tracking screen.
 */
package com.lanvavio.user.screens.trips.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanvavio.user.R;
import com.lanvavio.user.databinding.ActivityTripDetailsBinding;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.bookingConfirmation.view.ConfirmedBookingActivity;
import com.lanvavio.user.screens.cancelBooking.CancelBookingDialogFragment;
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;
import com.lanvavio.user.screens.driverRating.DriverRatingDialogFragment;
import com.lanvavio.user.screens.fullDayBookingConfirmation.FullDayConfirmedBookingActivity;
import com.lanvavio.user.screens.postpaidPayment.PostpaidPaymentDialogFragment;
import com.lanvavio.user.screens.pricing.model.StopDetailsModel;
import com.lanvavio.user.screens.trips.adapter.TripsDropLocationAdapter;
import com.lanvavio.user.screens.trips.model.TripDetailsModel;
import com.lanvavio.user.screens.trips.presenter.ITripDetailsPresenter;
import com.lanvavio.user.screens.trips.presenter.TripDetailsPresenterImpl;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class TripDetailsActivity extends LanvaVioUserBaseActivity implements TripDetailsViewListener, View.OnClickListener {
    /**
     * Static flag shared by all instances of the class: set true in firstLoad and onResume, false
     * in onPause and onDestroy.
     */
    public static boolean viewVisibility = false;
    /**
     * Rows for the drop list adapter; loadData clears and refills it, so repeated detail replies
     * do not duplicate stops.
     */
    private ArrayList<StopDetailsModel> dropList = new ArrayList<>();
    /**
     * Filled by onSuccessCancelReasonList; this same list object is handed to the cancel dialog
     * when the cancel button is clicked.
     */
    private ArrayList<CancelRideReasonModel> cancelRideReasonModelArrayList = new ArrayList<>();
    private ActivityTripDetailsBinding binding;
    private TripsDropLocationAdapter adapter;
    private ConfirmedTripDetailModel tripDetailsModel;
    private ITripDetailsPresenter presenter;
    /**
     * transitId comes from the intent and keys every fetch; transitStatus keeps the raw server
     * status before onSuccessTransitsDetails replaces the model's status with display text.
     */
    private String transitId, transitStatus;

    /**
     * Last payment or rating dialog opened by a broadcast, kept so a later completion event can
     * dismiss it before adding a new one.
     */
    private DialogFragment dialogFragment;


    @Override
    protected void firstLoad() {
        // The id stays null when the launching intent lacks the "trip_transit_id" extra that the
        // trip list puts there.
        if (getIntent().getStringExtra("trip_transit_id") != null) {
            transitId = getIntent().getStringExtra("trip_transit_id");
        }

        viewVisibility = true;
        // Registered here and unregistered in onDestroy, so status broadcasts reach this screen
        // for its whole lifetime, including while paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("trip_notify_trip_status"));

        presenter = new TripDetailsPresenterImpl(this, this);

    }

    @Override
    protected void initViews() {

        // The detail container starts invisible and is shown only after a details reply has been
        // bound.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trip_details);
        binding.llTranistDetail.setVisibility(View.INVISIBLE);
        setSupportActionBar(binding.tbTrip);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

    }

    @Override
    protected void initListeners() {
        binding.tvTrackRide.setOnClickListener(this);
        binding.tvCancelRide.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Until a details reply has set tripDetailsModel, this method sets only the title.
        getSupportActionBar().setTitle(R.string.tripDetail);

        if (tripDetailsModel != null) {
            dropList.clear();
            dropList.addAll(tripDetailsModel.getStops());

            // With no stops, a single row is built from the trip's end address and end time, so
            // the drop list always has at least one row.
            if (tripDetailsModel.getStops().size() < 1) {

                StopDetailsModel stopDetailsModel = new StopDetailsModel();
                stopDetailsModel.setToAddress(tripDetailsModel.getEndAddress());
                stopDetailsModel.setArrivalTime(tripDetailsModel.getEndTime());
                dropList.add(stopDetailsModel);
            }


            adapter = new TripsDropLocationAdapter(dropList);

            binding.rvDropList.setLayoutManager(new LinearLayoutManager(this));
            binding.rvDropList.setAdapter(adapter);

            //load driver image
            if (tripDetailsModel.getDriver() != null) {
                // A driver without a profile picture leaves the image view as it is; only a
                // missing driver sets the default image.
                if (tripDetailsModel.getDriver().getProfilePicture() != null) {
                    Glide.with(this).load(UserAppUtility.getMediaUrl(tripDetailsModel.getDriver().getProfilePicture())).into(binding.civUserImage);
                }
            } else {
                binding.civUserImage.setImageResource(R.drawable.user_default);
            }

            //booking date
            if (tripDetailsModel.getBookingDate() != null) {
                binding.tvBookingTime.setText(UserAppUtility.getFormattedDate(tripDetailsModel.getBookingDate(), "EEE, MMM dd, hh:mm a"));
            } else {
                // Falls back to the creation time when no booking date is set, using the same
                // display pattern.
                binding.tvBookingTime.setText(UserAppUtility.getFormattedDate(tripDetailsModel.getCreatedAt(), "EEE, MMM dd, hh:mm a"));
            }

            //show cancel/ track button
            switch (tripDetailsModel.getStatus().toUpperCase()) {
                // The switch compares the upper-cased display status set in
                // onSuccessTransitsDetails; a status outside these four cases leaves buttons and
                // colours as the layout or an earlier call left them.
                case "COMPLETED":
                    binding.tvTrackRide.setVisibility(View.GONE);
                    binding.tvCancelRide.setVisibility(View.GONE);
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.colorCompleted));
                    binding.cvStatus.setCardBackgroundColor(getResources().getColor(R.color.colorTransCompleted));

                    binding.tvTruckInfo.setVisibility(View.GONE);

                    break;

                case "ONGOING":
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.colorOngoing));
                    binding.cvStatus.setCardBackgroundColor(getResources().getColor(R.color.colorTransOngoing));
                    setTrackRideEnabled(true);

                    // This check uses the raw server status kept in transitStatus: cancelling
                    // stays available up to and including the loading stage, and the button is
                    // hidden for any other status.
                    if (transitStatus.equalsIgnoreCase("PENDING") || transitStatus.equalsIgnoreCase("CONFIRMED")
                            || transitStatus.equalsIgnoreCase("ACCEPT") || transitStatus.equalsIgnoreCase("ENROUTE")
                            || transitStatus.equalsIgnoreCase("AT_PICKUP") || transitStatus.equalsIgnoreCase("LOADING")) {

                        setCancelRideEnabled(true);
                    } else {
                        binding.tvCancelRide.setVisibility(View.GONE);
                    }

                    binding.tvTruckInfo.setVisibility(View.GONE);

                    break;

                case "CANCELLED":
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.colorCancelled));
                    binding.cvStatus.setCardBackgroundColor(getResources().getColor(R.color.colorTransCancelled));
                    binding.llTotalcost.setVisibility(View.GONE);
                    binding.tvTrackRide.setVisibility(View.GONE);
                    binding.tvCancelRide.setVisibility(View.GONE);

                    binding.tvTruckInfo.setVisibility(View.GONE);

                    break;

                // Reached for trips booked for later that have no driver yet: tracking shows at
                // half opacity and ignores clicks, while cancelling stays enabled.
                case "SCHEDULED":
                    setTrackRideEnabled(false);
                    setCancelRideEnabled(true);
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.colorCompleted));
                    binding.cvStatus.setCardBackgroundColor(getResources().getColor(R.color.colorTransCompleted));

                    binding.tvTruckInfo.setVisibility(View.VISIBLE);

                    break;
            }
            //pickup time
            if (tripDetailsModel.getPickupByTime() != null) {
                binding.tvPickuptime.setText(UserAppUtility.getFormattedDate(tripDetailsModel.getPickupByTime(), "hh:mm a"));
            } else {
                // INVISIBLE rather than GONE, so the pickup time view keeps its space in the
                // layout.
                binding.tvPickuptime.setVisibility(View.INVISIBLE);
            }

            //setting truck image
            String name = tripDetailsModel.getTruckTypeInfoModel().getName();

            // Names are matched exactly and case-sensitively; two names share one drawable, and
            // any unmatched name falls back to the pickup image.
            switch (name) {
                case "Ape":
                    binding.ivTruckType.setImageResource(R.drawable.champion_angle_view);
                    break;

                case "Pick Up":
                    binding.ivTruckType.setImageResource(R.drawable.pickup_angle_view);
                    break;
                case "Tata Ace":
                    binding.ivTruckType.setImageResource(R.drawable.tata_ace_angle_view);
                    break;
                case "Tata 407":
                    binding.ivTruckType.setImageResource(R.drawable.tata_angle_view);
                    break;
                case "EECO":
                    binding.ivTruckType.setImageResource(R.drawable.eeco_angle_view);
                    break;
                case "Champion":
                    binding.ivTruckType.setImageResource(R.drawable.champion_angle_view);
                    break;
                default:
                    binding.ivTruckType.setImageResource(R.drawable.pickup_angle_view);
            }
        }
    }

    /**
     * Always makes the button visible; a disabled button is shown at half opacity as well as
     * refusing clicks.
     */
    private void setTrackRideEnabled(boolean enabled) {
        binding.tvTrackRide.setAlpha(enabled ? 1.0f : 0.5f);
        binding.tvTrackRide.setEnabled(enabled);
        binding.tvTrackRide.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as setTrackRideEnabled, applied to the cancel button.
     */
    private void setCancelRideEnabled(boolean enabled) {
        binding.tvCancelRide.setAlpha(enabled ? 1.0f : 0.5f);
        binding.tvCancelRide.setEnabled(enabled);
        binding.tvCancelRide.setVisibility(View.VISIBLE);
    }

    /**
     * Every status broadcast triggers a fresh details fetch; when the intent carries extras, a
     * dialog may be opened first.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getExtras() != null) {
                showDialogFragment(intent.getStringExtra("trip_status"), intent.getStringExtra("confirmed_booking_id"));
            }
            presenter.getTransitsDetails(transitId);
        }
    };

    /**
     * Expects a non-null tripStatus. Cancelled or expired trips show a notice and close this
     * screen when it is dismissed. A completed trip opens the rating dialog and finished unloading
     * opens the payment dialog; any other status opens nothing.
     */
    private void showDialogFragment(String tripStatus, String confirmTransitId) {

        if (tripStatus.equalsIgnoreCase("CANCELLED") || tripStatus.equalsIgnoreCase("EXPIRED")) {

            UserAppUtility.showTruckNotAvailableDialog(this).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });

        } else if (tripStatus.equalsIgnoreCase("COMPLETED") || tripStatus.equalsIgnoreCase("UNLOADING_FINISHED")) {

            // Dismissing the earlier dialog keeps a rating dialog from stacking on a payment
            // dialog when both events arrive in turn.
            if (dialogFragment != null && dialogFragment.getShowsDialog()) {
                dialogFragment.dismiss();
            }

            if (tripStatus.equalsIgnoreCase("UNLOADING_FINISHED")) {
                dialogFragment = PostpaidPaymentDialogFragment.getInstance(confirmTransitId);

            } else {
                dialogFragment = DriverRatingDialogFragment.getInstance(confirmTransitId);

            }
            dialogFragment.setCancelable(false);
            // The status string doubles as the fragment tag, so payment and rating dialogs carry
            // different tags.
            getSupportFragmentManager().beginTransaction().add(dialogFragment, tripStatus).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu selection reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onError(String error) {

    }


    @Override
    public void onSuccessTripList(TripDetailsModel tripDetailsModel) {

    }

    @Override
    public void onSuccessTransitsDetails(ConfirmedTripDetailModel tripDetailsModel) {

        // Saved before the status is rewritten below, because loadData needs the raw value for the
        // ONGOING cancel check.
        transitStatus = tripDetailsModel.getStatus();

        // Example: a "bookedLater" trip with no driver and status "PENDING" becomes "SCHEDULED";
        // the same trip once cancelled goes through getStatusText instead.
        if (tripDetailsModel.getTransitType().equals("bookedLater") && tripDetailsModel.getDriver() == null && !tripDetailsModel.getStatus().equalsIgnoreCase("CANCELLED")) {
            tripDetailsModel.setStatus("SCHEDULED");
        } else {

            tripDetailsModel.setStatus(presenter.getStatusText(tripDetailsModel.getStatus()));

        }
        this.tripDetailsModel = tripDetailsModel;
        binding.setTripDetails(this.tripDetailsModel);
        // Runs the bindings at once, so bound views hold the new model before loadData adjusts
        // visibility and colours.
        binding.executePendingBindings();
        loadData();
        binding.llTranistDetail.setVisibility(View.VISIBLE);

        // get cancel reason list
        presenter.getCancelReasonList();
    }

    @Override
    public void onSuccessCancelReasonList(ArrayList<CancelRideReasonModel> reasonModelArrayList) {

        // Cleared before adding because every details reply requests the reasons again, and
        // duplicates would otherwise pile up.
        cancelRideReasonModelArrayList.clear();
        cancelRideReasonModelArrayList.addAll(reasonModelArrayList);

    }

    @Override
    public void onSuccessCancelRide() {
        UserCustomToast.showToast(this, "Your ride has been cancelled.");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the tracking screen shows the latest
        // status.
        presenter.getTransitsDetails(transitId);
        viewVisibility = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewVisibility = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

    }

    @Override
    protected void onPause() {
        super.onPause();
        viewVisibility = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel_ride:

                // The dialog gets the reasons list as it stands at click time, which is empty if
                // the reasons reply has not arrived yet.
                final CancelBookingDialogFragment dialogFragment = CancelBookingDialogFragment.getInstance(cancelRideReasonModelArrayList);
                dialogFragment.setListener(new CancelBookingDialogFragment.CancelBookingDialogListener() {
                    @Override
                    public void onCancelRide(String reasonId) {
                        // The result arrives in onSuccessCancelRide, which shows a toast and
                        // closes this screen.
                        presenter.cancelRide(tripDetailsModel.get_id(), reasonId);
                        dialogFragment.dismiss();
                    }
                });
                dialogFragment.setCancelable(false);
                getSupportFragmentManager().beginTransaction().add(dialogFragment, "cancel_booking_dialog").commit();

                break;

            case R.id.tv_track_ride:
                Intent intent;
                // Full-day trips open their own tracking screen; both screens receive the booking
                // id under "confirmed_booking_id".
                if (tripDetailsModel.getTransitType().equals("fullDay")) {
                    Log.e("transit","if "+ tripDetailsModel.getTransitType());
                    intent = new Intent(this, FullDayConfirmedBookingActivity.class);
                } else {
                    Log.e("transit","else "+ tripDetailsModel.getTransitType());
                    intent = new Intent(this, ConfirmedBookingActivity.class);
                }

                intent.putExtra("confirmed_booking_id", tripDetailsModel.get_id());
                startActivity(intent);
                break;

        }
    }
}
