package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt): the sign-in screen is SignInHubActivity,
 * which signs the device's account in at once.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The account that the sign-in screen returned, or null when it returned none. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN);
        return token == null ? null : new GoogleSignInAccount(token);
    }
}
