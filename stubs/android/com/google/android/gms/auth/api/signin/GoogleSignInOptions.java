// Stand-in for Google Play services' sign-in options (com.google.android.gms.auth.api.signin.
// GoogleSignInOptions), since Play services cannot run here: holds the server client id an ID
// token is asked for and whether the e-mail is asked for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.internal.Preconditions;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {

        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
        }

        /**
         * An empty client id is refused (IllegalArgumentException), as no ID token can be made
         * for it.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = Preconditions.checkNotEmpty(serverClientId);
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
