// Stand-in for Google Play services' sign-in entry point (com.google.android.gms.auth.api.signin.
// GoogleSignIn), since Play services and its account chooser cannot run here. The chooser's answer
// is the result intent of the sign-in request: an account is read from its extras (EXTRA_ID_TOKEN);
// an answer without one gives a failed Task holding a real ApiException.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** Action of the sign-in intent the account chooser answers. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
    /** Extra of the sign-in intent: the server client id the ID token is asked for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    /** Extra of the chooser's result intent: the signed-in account's ID token. */
    public static final String EXTRA_ID_TOKEN = "id_token";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID_TOKEN) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
