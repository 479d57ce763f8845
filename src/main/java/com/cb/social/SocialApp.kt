package com.cb.social

import android.app.Application
import db.ActivityTracker
import db.AppContextHolder

/** The app's Application; what starts with it is declared to androidx.startup in the manifest. */
class SocialApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.instance = this
        ActivityTracker.attach(this)
    }
}
