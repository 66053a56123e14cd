/*
 * Lets fragments inside the home container set the toolbar, the drawer, the selected menu row and
 * the booking buttons of the host activity.
 */
package com.lanvavio.user.screens.home.view;

import android.support.v7.widget.Toolbar;

public interface OnHomeFragmentInteractionListener {
    void setToolbarTitle(final String title);

    void setToolbarVisibility(final boolean visible);

    Toolbar getToolbar();

    boolean drawerAction();

    void changeViews(final int position);

    void enableRideButton(final boolean isEnabled);

    void loadSideMenuView(final int position);
}
