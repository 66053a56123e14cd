/*
 * Hosts the user's home screen: a navigation drawer, a toolbar, a row of book-now, book-later and
 * full-day buttons, and a container (fl_home_container) that swaps fragments for booking, trips,
 * payment, invites, offers, contact and profile. Child fragments drive the toolbar and drawer
 * through OnHomeFragmentInteractionListener, and the presenter reports back through
 * HomeMapViewListener. A local broadcast carrying a trip status opens a non-cancelable payment or
 * rating dialog. The header views are looked up in initViews, so loadData depends on initViews
 * having run first. The static viewVisibility flag is true between resume or first load and pause
 * or destroy.
 */
package com.lanvavio.user.screens.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityHomeNewBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.contactUs.ContactUsFragment;
import com.lanvavio.user.screens.driverRating.DriverRatingDialogFragment;
import com.lanvavio.user.screens.fullDayBooking.view.FullDayBooking;
import com.lanvavio.user.screens.home.model.HomeResponseModel;
import com.lanvavio.user.screens.home.model.TruckDriverInfo;
import com.lanvavio.user.screens.home.presenter.HomeMapPresenterImpl;
import com.lanvavio.user.screens.home.presenter.IHomeMapPresenter;
import com.lanvavio.user.screens.inviteReferral.view.InviteReferralFragment;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.screens.offers.OffersListFragment;
import com.lanvavio.user.screens.payment.view.PaymentListFragment;
import com.lanvavio.user.screens.postpaidPayment.PostpaidPaymentDialogFragment;
import com.lanvavio.user.screens.profile.view.ProfileFragment;
import com.lanvavio.user.screens.trips.view.TripListFragment;
import com.lanvavio.user.socket.SocketManager;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;
import java.util.Random;

public class HomeActivity extends LanvaVioUserBaseActivity implements View.OnClickListener, OnHomeFragmentInteractionListener, HomeMapViewListener {
    private RelativeLayout rl_trips, rl_invite, rl_offers, rl_payment, rl_contact, rl_book_ride;
    private TextView tv_fullName, tv_contact_number;
    private ImageView civ_userImage;

    private ActivityHomeNewBinding binding;

    /**
     * Created in firstLoad with this activity as both context and view listener; used for the FCM
     * token update and for logout.
     */
    private IHomeMapPresenter homeMapPresenter;
    /**
     * Last payment or rating dialog shown, kept so that a later COMPLETED or UNLOADING_FINISHED
     * status can dismiss it before showing a new one.
     */
    private DialogFragment dialogFragment;
    /**
     * Static, so it holds one value for all instances: true after firstLoad and onResume, false
     * after onPause and onDestroy.
     */
    public static boolean viewVisibility;

    /**
     * Registers the trip-status receiver here and unregisters it in onDestroy, so the two calls
     * must stay paired.
     */
    @Override
    protected void firstLoad() {
        UserSessionManagerImpl.getInstance(this);
        this.homeMapPresenter = new HomeMapPresenterImpl(this, this);
        this.homeMapPresenter.updateFcmToken();
        // The socket opened or refreshed here is closed again in onDestroy.
        SocketManager.getInstance(this).refreshRiderConnection();
        viewVisibility = true;

        LocalBroadcastManager.getInstance(this).registerReceiver((broadcastReceiver), new IntentFilter("home_notify_trip_status"));
    }

    @Override
    protected void initViews() {
        // Data binding inflates the layout. setNavigationDrawer reads header views from it, so the
        // binding must be set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_new);

        setSupportActionBar(binding.inHome.tbHomeToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.side_menu);
        setNavigationDrawer();
    }

    @Override
    protected void initListeners() {
        binding.inHome.tvBookNow.setOnClickListener(this);
        binding.inHome.tvBookLater.setOnClickListener(this);
        binding.inHome.tvFullDayBooking.setOnClickListener(this);
    }

    /**
     * Reacts only when the intent has extras. It passes the status and the booking id on to
     * showDialogFragment.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null)
                showDialogFragment(intent.getStringExtra("trip_status"), intent.getStringExtra("confirmed_booking_id"));
        }
    };

    /**
     * Status matching ignores case. CANCELLED or EXPIRED shows the truck-not-available dialog.
     * UNLOADING_FINISHED shows the postpaid payment dialog and COMPLETED shows the rating dialog,
     * both for bookingId. Any other status does nothing.
     */
    private void showDialogFragment(String tripStatus, String bookingId) {

        if (tripStatus.equalsIgnoreCase("CANCELLED") || tripStatus.equalsIgnoreCase("EXPIRED")) {
            UserAppUtility.showTruckNotAvailableDialog(this);
        } else if (tripStatus.equalsIgnoreCase("COMPLETED") || tripStatus.equalsIgnoreCase("UNLOADING_FINISHED")) {
            // Dismisses a still-showing earlier dialog so that only one trip dialog sits on
            // screen.
            if (dialogFragment != null && dialogFragment.getShowsDialog())
                dialogFragment.dismissAllowingStateLoss();
            if (tripStatus.equalsIgnoreCase("UNLOADING_FINISHED"))
                dialogFragment = PostpaidPaymentDialogFragment.getInstance(bookingId);
            else
                dialogFragment = DriverRatingDialogFragment.getInstance(bookingId);
            dialogFragment.setCancelable(false);
            // The status string is the fragment tag. commitAllowingStateLoss lets the dialog be
            // added even when the broadcast arrives after the activity's state has been saved.
            getSupportFragmentManager().beginTransaction().add(dialogFragment, tripStatus).commitAllowingStateLoss();
        }
    }

    /**
     * Expects setNavigationDrawer to have assigned tv_fullName, tv_contact_number and
     * civ_userImage already; without it they are null here.
     */
    @Override
    protected void loadData() {
        tv_fullName.setText(UserSessionManagerImpl.getFullName());
        tv_contact_number.setText(UserSessionManagerImpl.getContactNumber());
        // An empty picture URL skips Glide, so the header keeps its layout default.
        if (!UserSessionManagerImpl.getProfilePictureUrl().isEmpty())
            Glide.with(this).load(UserAppUtility.getMediaUrl(UserSessionManagerImpl.getProfilePictureUrl())).into(civ_userImage);
        loadFragment(HomeMapFragment.newInstance(), getString(R.string.bookride));
        Random random = new Random();
        // nextInt(1000000000) yields 0 to 999,999,999. %010d zero-pads it to ten digits, so 42
        // becomes "0000000042". The first digit is therefore always 0.
        UserSessionManagerImpl.getInstance(this).savePreference(AppPreferencesKey.GOOGLE_SESSION_TOKEN, String.format("%010d", random.nextInt(1000000000)));
        // The book-now and book-later buttons start dimmed and unclickable until
        // enableRideButton(true) is called.
        enableRideButton(false);

    }

    /**
     * syncState aligns the toggle's indicator with the drawer's current open or closed state.
     * Every menu row, the logout icon and the header are routed to this activity's onClick.
     */
    private void setNavigationDrawer() {
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.inHome.tbHomeToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        final View navDrawer = binding.navView.getHeaderView(0);
        tv_fullName = navDrawer.findViewById(R.id.tv_fullname);
        tv_contact_number = navDrawer.findViewById(R.id.tv_contact_number);
        civ_userImage = navDrawer.findViewById(R.id.civ_userImage);
        rl_book_ride = navDrawer.findViewById(R.id.rl_book_ride);
        rl_book_ride.setOnClickListener(this);
        rl_payment = navDrawer.findViewById(R.id.rl_payment);
        rl_payment.setOnClickListener(this);
        rl_invite = navDrawer.findViewById(R.id.rl_invite);
        rl_invite.setOnClickListener(this);
        rl_trips = navDrawer.findViewById(R.id.rl_trips);
        rl_trips.setOnClickListener(this);
        rl_contact = navDrawer.findViewById(R.id.rl_contact);
        rl_contact.setOnClickListener(this);
        rl_offers = navDrawer.findViewById(R.id.rl_offers);
        rl_offers.setOnClickListener(this);
        navDrawer.findViewById(R.id.iv_logout).setOnClickListener(this);
        navDrawer.findViewById(R.id.ll_header).setOnClickListener(this);

        // Set after the toggle is built, so this handler is the one the toolbar uses. While
        // ProfileFragment fills the container the icon acts as back; otherwise it opens the
        // drawer.
        binding.inHome.tbHomeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof ProfileFragment)
                    onBackPressed();
                else
                    binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

    }

    @Override
    public void setToolbarTitle(String title) {
        binding.inHome.tbHomeToolbar.setTitle(title);
    }

    /**
     * The flag is inverted for the button bar: true hides rlHomeButton and false shows it. When
     * ProfileFragment is displayed the toolbar gets the back icon and the primary colour;
     * otherwise it is white with the menu icon.
     */
    @Override
    public void setToolbarVisibility(boolean visible) {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof ProfileFragment) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            binding.inHome.tbHomeToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        } else {
            binding.inHome.tbHomeToolbar.setBackgroundColor(getResources().getColor(android.R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.side_menu);

        }
        binding.inHome.rlHomeButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.inHome.tbHomeToolbar;
    }

    /**
     * Returns true only when it actually closed an open drawer. onBackPressed relies on this to
     * consume the back press.
     */
    @Override
    public boolean drawerAction() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    /**
     * Clears every row's selection before marking the one for position. Position 6 (profile) marks
     * no row. Any other value outside 0 to 6 only clears the selection and keeps the current
     * title. The drawer is closed at the end either way.
     */
    @Override
    public void changeViews(int position) {
        rl_book_ride.setSelected(false);
        rl_payment.setSelected(false);
        rl_trips.setSelected(false);
        rl_contact.setSelected(false);
        rl_invite.setSelected(false);
        rl_offers.setSelected(false);
        switch (position) {
            case 0:
                setToolbarTitle("");
                setToolbarVisibility(false);
                rl_book_ride.setSelected(true);
                break;
            case 1:
                setToolbarTitle(getString(R.string.all_trips));
                setToolbarVisibility(true);
                rl_trips.setSelected(true);
                break;

            case 2:
                setToolbarTitle(getString(R.string.payment));
                setToolbarVisibility(true);
                rl_payment.setSelected(true);
                break;

            case 3:
                setToolbarTitle(getString(R.string.invtefriends));
                setToolbarVisibility(true);
                rl_invite.setSelected(true);

                break;
            case 4:
                setToolbarTitle(getString(R.string.offer));
                setToolbarVisibility(true);
                rl_offers.setSelected(true);
                break;

            case 5:
                setToolbarTitle(getString(R.string.contactUs));
                setToolbarVisibility(true);
                rl_contact.setSelected(true);
                break;
            case 6:
                setToolbarTitle(getString(R.string.profile));
                setToolbarVisibility(true);
                break;
        }
        drawerAction();
    }

    /**
     * Changes only book-now and book-later, using half alpha and no clicks when disabled. The
     * full-day button is not affected.
     */
    @Override
    public void enableRideButton(boolean enabled) {
        binding.inHome.tvBookNow.setAlpha(enabled ? 1 : 0.5f);
        binding.inHome.tvBookNow.setClickable(enabled);
        binding.inHome.tvBookLater.setAlpha(enabled ? 1 : 0.5f);
        binding.inHome.tvBookLater.setClickable(enabled);
    }

    /**
     * Only position 1, which loads the trips list, has an effect.
     */
    @Override
    public void loadSideMenuView(int position) {
        if (position == 1)
            loadFragment(TripListFragment.newInstance(), getString(R.string.trips));

    }

    /**
     * If a fragment with this tag is already known to the manager, the back stack is popped to
     * that entry (flag 0 keeps the entry itself) and the new instance is discarded. For example,
     * after Map, Trips, Payment, tapping Trips pops Payment and shows the existing Trips.
     */
    private void loadFragment(final Fragment instance, final String tag) {
        if (getSupportFragmentManager().findFragmentByTag(tag) == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_container, instance, tag).addToBackStack(tag).commit();
        else
            getSupportFragmentManager().popBackStack(tag, 0);
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the task, so back cannot return to the home screen
     * after logout.
     */
    @Override
    public void onSuccessLogout() {
        UserCustomToast.showToast(this, getString(R.string.logoutsuccess));
        UserSessionManagerImpl.getInstance(this).destroySession();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Has no action in this activity; the callback is only implemented to satisfy
     * HomeMapViewListener.
     */
    @Override
    public void onSuccessFavoritePlaceAdded() {

    }

    @Override
    public void onSuccessFavoritePlaces(ArrayList<PlaceModel> favoritePlaces) {

    }

    @Override
    public void onSuccessNearbyTruckDriverList(ArrayList<TruckDriverInfo> data) {

    }

    @Override
    public void onSuccessTotalVehiclesList(ArrayList<TruckTypeInfoModel> truckTypeInfoModels) {

    }

    @Override
    public void onSuccessSendMultipleLocation(HomeResponseModel homeResponseModel) {

    }

    @Override
    public void onError(String error) {
        UserCustomToast.showToast(this, error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_book_ride:
                loadFragment(HomeMapFragment.newInstance(), getString(R.string.bookride));
                break;

            case R.id.rl_trips:
                loadFragment(TripListFragment.newInstance(), getString(R.string.trips));
                break;

            case R.id.rl_invite:
                loadFragment(InviteReferralFragment.newInstance(), getString(R.string.invtefriends));
                break;

            case R.id.rl_payment:
                loadFragment(PaymentListFragment.newInstance(), getString(R.string.payment));
                break;

            case R.id.rl_offers:
                loadFragment(OffersListFragment.newInstance(), getString(R.string.offer));
                break;

            case R.id.rl_contact:
                loadFragment(ContactUsFragment.newInstance(), getString(R.string.contactUs));
                break;
            case R.id.iv_logout:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle("Logout");
                builder.setMessage("Do you want to logout ?");
                // The dialog cannot be cancelled by tapping outside it. Yes hands logout to the
                // presenter, and the drawer is closed right after the dialog is shown.
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        homeMapPresenter.logoutUser();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                drawerAction();
                break;

            case R.id.ll_header:
                // Profile is added without a tag or back-stack name, so loadFragment's duplicate
                // check never applies to it; each tap adds a new back-stack entry.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_container, ProfileFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.tv_book_now:
                // Replaces the container with a new map fragment under the bookride tag only when
                // no visible one is there. It then highlights this button and sets the mode on the
                // fragment found by that tag.
                if (!checkIfVisible())
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_container, HomeMapFragment.newInstance(), getString(R.string.bookride)).addToBackStack(getString(R.string.bookride)).commit();
                binding.inHome.tvBookNow.setBackground(getResources().getDrawable(R.drawable.rounded_yellow_button));
                binding.inHome.tvBookLater.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_button));
                binding.inHome.tvFullDayBooking.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_button));
                ((HomeMapFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.bookride))).setBookButtonText("bookedNow");
                break;
            case R.id.tv_book_later:
                if (!checkIfVisible())
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_container, HomeMapFragment.newInstance(), getString(R.string.bookride)).addToBackStack(getString(R.string.bookride)).commit();
                binding.inHome.tvBookLater.setBackground(getResources().getDrawable(R.drawable.rounded_yellow_button));
                binding.inHome.tvBookNow.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_button));
                binding.inHome.tvFullDayBooking.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_button));
                ((HomeMapFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.bookride))).setBookButtonText("bookedLater");
                break;
            case R.id.tv_full_day_booking:
                startActivity(new Intent(this, FullDayBooking.class));
                break;
            // The book_button text chooses the mode. The check-price text books now, any text
            // other than "fulldaybooking" books later, and "fulldaybooking" does nothing.
            case R.id.book_button:
                Button tvButton = (Button) view;
                if (tvButton.getText().equals(getString(R.string.checkprice)))
                    ((HomeMapFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.bookride))).onClickBookRide("bookedNow");
                else if (!tvButton.getText().equals("fulldaybooking"))
                    ((HomeMapFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.bookride))).onClickBookRide("bookedLater");
                break;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While profile is displayed the home item acts as back. Otherwise drawerAction only
        // closes an open drawer and never opens it.
        if (item.getItemId() == android.R.id.home) {
            if (getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof ProfileFragment)
                onBackPressed();
            else
                drawerAction();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. With the map in the container the activity finishes,
        // since the map is treated as the root screen.
        if (!drawerAction()) {
            if (getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof HomeMapFragment)
                finish();
            else {
                // The header picture is reloaded from the session before popping, so a picture URL
                // stored while on another screen shows in the header.
                if (!UserSessionManagerImpl.getProfilePictureUrl().isEmpty())
                    Glide.with(this).load(UserAppUtility.getMediaUrl(UserSessionManagerImpl.getProfilePictureUrl())).into(civ_userImage);
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewVisibility = false;
        SocketManager.getInstance(this).closeConnection();
        LocalBroadcastManager.getInstance(this).unregisterReceiver((broadcastReceiver));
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
    }

    /**
     * True only when a map fragment exists under the bookride tag and is currently visible.
     */
    private boolean checkIfVisible() {
        HomeMapFragment fragment = (HomeMapFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.bookride));
        return fragment != null && fragment.isVisible();
    }


}
