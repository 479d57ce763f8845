package com.cb.storeui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import com.cb.advert.AdvertFactory
import com.cb.router.provider.DialogProvider
import session.UserSession

/**
 * androidx.startup initializer of the store: registers its pop-ups (DialogAllManager) with DialogProvider
 * and loads the ad units of the server's ad config. A new application starts with no cached offers; they
 * are loaded when a signed-in user's screen opens.
 */
class StoreInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        ProductCache.clear()
        AdvertFactory.reset()
        DialogProvider.service = DialogAllManager.instance
        AdvertFactory.getInstance().loadConfig()
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (UserSession.getInstance().token != null) ProductCache.load()
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
