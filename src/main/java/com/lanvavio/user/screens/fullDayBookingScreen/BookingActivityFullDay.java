/*
 * Shows a full-day booking. The activity sets up a toolbar with a back arrow, reads a booking and
 * a package from its launch intent, and puts one fragment into the container; if no booking was
 * passed, it closes itself instead. The fragment drives the toolbar through the title and
 * visibility callbacks. Back navigation closes the activity whenever that fragment is on top.
 */
package com.lanvavio.user.screens.fullDayBookingScreen;

import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityBookingBinding;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.view.OnFragmentInteractionListener;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;

public class BookingActivityFullDay extends LanvaVioUserBaseActivity implements OnFragmentInteractionListener {
    private ActivityBookingBinding binding;

    @Override
    protected void firstLoad() {
        // The returned instance is discarded; only the call itself matters here.
        UserSessionManagerImpl.getInstance(this);
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking);
        setSupportActionBar(binding.tbBookingToolbar);
        // The action bar is non-null here because the toolbar was just set as the support action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        binding.tbBookingToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        if (getIntent().getParcelableExtra("booking_details") != null){
            BookingDetailModel booking = getIntent().getParcelableExtra("booking_details");
            // Only the booking extra is checked, so a missing package extra reaches the fragment
            // as null.
            com.lanvavio.user.screens.fullDayBooking.model.Package pkg = getIntent().getParcelableExtra("package");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_booking_contatiner, BookingViewFragmentFullDay.newInstance(booking,pkg))
                    .addToBackStack(null)
                    .commit();
        } else
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        // Returns true for every item, so no item falls through to the default handling.
        return true;
    }

    @Override
    public void onBackPressed() {
        // This is the only fragment type added, so back normally finishes the activity. Popping
        // the entry added in loadData would leave the container empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_booking_contatiner) instanceof BookingViewFragmentFullDay)
            finish();
        else
            getSupportFragmentManager().popBackStack();
    }

    @Override
    public void setToolbarTitle(String title) {
        // The title is parsed as HTML, so any markup in it is rendered.
        binding.tbBookingToolbar.setTitle(Html.fromHtml(title));
    }

    @Override
    public void setToolbarVisibility(boolean isVisible) {
        binding.tbBookingToolbar.setVisibility(isVisible? View.VISIBLE: View.GONE);
    }
}
