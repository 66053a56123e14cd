// Stand-in for Google Play services' SMS Retriever client (com.google.android.gms.auth.api.phone.
// SmsRetrieverClient): startSmsRetriever() starts listening at once, so its Task succeeds; the
// retrieved SMS itself is the SMS_RETRIEVED_ACTION broadcast (see SmsRetriever).
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
