// Stand-in for Firebase Instance ID's result type (com.google.firebase.iid.InstanceIdResult):
// carries the device token that FirebaseInstanceId hands out.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
