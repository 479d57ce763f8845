package com.cb.social

import adapt.AdCloseListener
import ads.AdCloseMonitor
import android.app.Application
import com.cb.rtc.RtcManager
import com.ui.view.emoji.ChatEmojiProvider
import com.vanniktech.emoji.EmojiManager
import com.cb.http.model.AdModel
import db.ActivityTracker
import db.AppContextHolder

/** The app's Application: it follows its activities, creates the video engine and hears ad closes; the rest that starts with it is declared to androidx.startup in the manifest. */
class SocialApp : Application() {
    /** Reports the seconds of watched ads (AdCloseListener). */
    val adModel: Lazy<AdModel> = lazy { AdModel() }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.instance = this
        ActivityTracker.instance.register(this)
        RtcManager.getInstance().init(this)
        AdCloseMonitor.callback = AdCloseListener(this)
        EmojiManager.install(ChatEmojiProvider())
    }
}
