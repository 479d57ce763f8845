package com.cb.social

import adapt.AdCloseListener
import ads.AdCloseMonitor
import android.app.Application
import com.cb.http.model.AdModel
import db.ActivityTracker
import db.AppContextHolder

/** The app's Application; what starts with it is declared to androidx.startup in the manifest. */
class SocialApp : Application() {
    /** Reports the seconds of watched ads (AdCloseListener). */
    val adModel: Lazy<AdModel> = lazy { AdModel() }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.instance = this
        ActivityTracker.instance = ActivityTracker().also { registerActivityLifecycleCallbacks(it) }
        AdCloseMonitor.callback = AdCloseListener(this)
    }
}
