// Stand-in for the Crashlytics kit (com.crashlytics.android.Crashlytics), which is not served here:
// a plain kit that Fabric.with records; it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
