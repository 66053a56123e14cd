package com.lanvavio.user;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class LanvaVioUserApplication extends MultiDexApplication {

    static LanvaVioUserApplication userApplication = new LanvaVioUserApplication();

    public static LanvaVioUserApplication getInstance() {
        return userApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is set up right after super.onCreate(), so crashes in later startup code
        // are reported.
        Fabric.with(this, new Crashlytics());
    }
}
