// Stand-in for Firebase Cloud Messaging's service base class. On a device the Firebase host hands
// each push message to onMessageReceived; here a run or a test does it, as the device would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
