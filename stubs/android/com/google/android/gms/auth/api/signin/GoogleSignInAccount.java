// Stand-in for Google Play services' signed-in account (com.google.android.gms.auth.api.signin.
// GoogleSignInAccount): the account the chooser's result intent carries (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
