package com.cb.social

import android.app.Application
import com.cb.rtc.RtcManager
import db.ActivityTracker
import db.AppContextHolder

/** The app's Application: it follows its activities and creates the video engine; the rest that starts with it is declared to androidx.startup in the manifest. */
class SocialApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.instance = this
        ActivityTracker.instance.register(this)
        RtcManager.getInstance().init(this)
    }
}
