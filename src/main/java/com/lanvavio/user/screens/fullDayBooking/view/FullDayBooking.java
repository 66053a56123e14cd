/*
 * Hosts the full-day booking flow. It sets up the toolbar with a back arrow and shows the package
 * list fragment as the first screen. Fragments are swapped in one container and tracked on the
 * back stack by tag.
 */
package com.lanvavio.user.screens.fullDayBooking.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FullDayBookingBinding;

public class FullDayBooking extends AppCompatActivity {
    FullDayBookingBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.full_day_booking);
        setSupportActionBar(binding.tbFullDayBookingToolbar);
        // Valid only after setSupportActionBar above; called earlier, the action bar would be
        // null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        binding.tbFullDayBookingToolbar.setVisibility(View.VISIBLE);
        loadFragment(PackagesListFragment.newInstance(), PackagesListFragment.class.getSimpleName());

    }

    /**
     * If no fragment with this tag exists, it replaces the container and records a back-stack
     * entry under the tag. Otherwise it pops back to that entry and keeps it, so the fragment is
     * not added twice.
     */
    private void loadFragment(Fragment fragment, String tag) {
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_full_day_booking_container, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        } else {
            getSupportFragmentManager().popBackStack(tag, 0);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow runs the same logic as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The package list is the root screen, so back closes the activity. Popping its entry
        // would undo the first replace and leave the container empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_full_day_booking_container) instanceof PackagesListFragment)
            finish();
        else
            getSupportFragmentManager().popBackStack();
    }
}
