/*
 * Wraps a Google sign-in client built with the default sign-in options for the given activity.
 * Each getInstance call creates a new helper and client bound to that activity; nothing is cached
 * between calls.
 */
package com.cb.login

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** The Google sign-in client of a screen. */
class GoogleLoginHelper private constructor(activity: Activity) {
    val signInClient: GoogleSignInClient? = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN)

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): GoogleLoginHelper = GoogleLoginHelper(activity)
    }
}
