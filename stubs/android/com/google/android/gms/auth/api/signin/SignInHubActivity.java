package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Stand-in for Google's sign-in screen: it signs in the device's account at once and returns its id
 * token, "google:" and the device id, which the stand-in backend accepts for a Google login.
 */
public class SignInHubActivity extends Activity {
    static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, "google:" + device));
        finish();
    }
}
