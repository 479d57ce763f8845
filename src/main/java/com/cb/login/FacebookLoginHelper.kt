package com.cb.login

import android.app.Activity
import com.facebook.CallbackManager

/** Holds the Facebook callback manager that logins register with. */
class FacebookLoginHelper private constructor() {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    companion object {
        private val helper by lazy { FacebookLoginHelper() }

        @JvmStatic
        fun getInstance(activity: Activity): FacebookLoginHelper = helper
    }
}
