/*
 * Application subclass that stores the running instance in a static field for getInstance and
 * starts Crashlytics crash reporting through Fabric during onCreate.
 */
package com.lanvavio.user;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class LanvaVioUserApplication extends MultiDexApplication {

    /** The application the system created, set in onCreate. */
    static LanvaVioUserApplication userApplication;

    public static LanvaVioUserApplication getInstance() {
        return userApplication;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so getInstance returns null only before the system calls
        // onCreate.
        userApplication = this;
        super.onCreate();
        Fabric.with(this, new Crashlytics());
    }
}
