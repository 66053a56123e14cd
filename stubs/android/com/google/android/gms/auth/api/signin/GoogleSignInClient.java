// Stand-in for Google Play services' sign-in client (com.google.android.gms.auth.api.signin.
// GoogleSignInClient): getSignInIntent() is the intent the account chooser answers (see
// GoogleSignIn for the answer's extras); signOut() keeps no account, so it completes at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
