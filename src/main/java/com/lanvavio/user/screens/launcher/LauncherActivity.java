/*
 * Picks the next screen once from stored session state, launches it and closes itself.
 */
package com.lanvavio.user.screens.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.screens.home.view.HomeActivity;
import com.lanvavio.user.screens.login.view.LoginActivity;
import com.lanvavio.user.screens.walkthrough.WalkThroughScreen;

/**
 * Start screen without a layout: opens the walkthrough on first install, home when a session
 * token is stored, login otherwise.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instance is discarded; the call is made before the static reads below.
        UserSessionManagerImpl.getInstance(this);
        Class<?> next;
        if (UserSessionManagerImpl.isFirstInstalled()) {
            next = WalkThroughScreen.class;
        } else if (!UserSessionManagerImpl.getAuthenticationToken().isEmpty()) {
            next = HomeActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        // Finishing keeps this layout-less screen out of the back stack.
        finish();
    }
}
