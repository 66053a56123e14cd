/*
 * Hosts the booking screen. It sets up a toolbar with a back arrow, then shows a
 * BookingViewFragment built from the "booking_details" parcelable extra, or closes at once when
 * that extra is absent. Fragments change the toolbar's title and visibility through
 * OnFragmentInteractionListener. Back navigation, from the key or the toolbar arrow, closes the
 * activity when BookingViewFragment is on screen and otherwise pops one back-stack entry.
 */
package com.lanvavio.user.screens.booking.view;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityBookingBinding;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;

public class BookingActivity extends LanvaVioUserBaseActivity implements OnFragmentInteractionListener {
    private ActivityBookingBinding binding;

    /**
     * @method Calls at first time
     */
    @Override
    protected void firstLoad() {
        UserSessionManagerImpl.getInstance(this);
    }

    @Override
    protected void initViews() {
        // binding is assigned only here, and setToolbarTitle and setToolbarVisibility dereference
        // it, so they need this to have run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking);
        setSupportActionBar(binding.tbBookingToolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        binding.tbBookingToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * @method Used to load data
     */
    @Override
    protected void loadData() {
        // Without the extra there is nothing to show, so the activity finishes instead of leaving
        // the container empty.
        if (getIntent().getParcelableExtra("booking_details") != null) {
            BookingDetailModel bookingDetailModel = getIntent().getParcelableExtra("booking_details");
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fl_booking_contatiner, BookingViewFragment.newInstance(bookingDetailModel))
                    .addToBackStack(null)
                    .commit();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no selection reaches the superclass handler.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Decides by the fragment now in the container: the booking view is the root, so backing
        // out of it leaves the screen.
        Fragment currentFragmentInTheContainer = getSupportFragmentManager().findFragmentById(R.id.fl_booking_contatiner);
        if (currentFragmentInTheContainer instanceof BookingViewFragment) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void setToolbarTitle(String title) {
        // The title is parsed as HTML, so markup such as bold tags is rendered rather than shown
        // as text.
        binding.tbBookingToolbar.setTitle(Html.fromHtml(title));
    }

    @Override
    public void setToolbarVisibility(boolean visibility) {
        // GONE rather than INVISIBLE, so a hidden toolbar gives up its layout space.
        binding.tbBookingToolbar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
