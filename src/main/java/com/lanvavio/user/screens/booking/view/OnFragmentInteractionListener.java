/*
 * Lets fragments set the host's toolbar title and visibility; BookingActivity implements it.
 */
package com.lanvavio.user.screens.booking.view;

public interface OnFragmentInteractionListener {
    void setToolbarTitle(String title);
    void setToolbarVisibility(boolean visibility);
}
