// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which is not served here: with(Context, Kit...)
// only records the context and kits and returns the one instance; nothing is started or sent.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final Kit[] kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context, kits);
        }
        return singleton;
    }
}
