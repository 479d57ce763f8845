package com.google.android.gms.auth.api.signin;

/** Stand-in for a signed-in Google account: its id token is what the backend takes. */
public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
