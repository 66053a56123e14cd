// Stand-in for Google Play services' SMS Retriever entry point (com.google.android.gms.auth.api.
// phone.SmsRetriever), since Play services cannot run here. The action and extras carry the real
// names: a matching SMS comes as a broadcast with SMS_RETRIEVED_ACTION, a real
// com.google.android.gms.common.api.Status under EXTRA_STATUS and the message under
// EXTRA_SMS_MESSAGE (a test sends that broadcast itself).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
