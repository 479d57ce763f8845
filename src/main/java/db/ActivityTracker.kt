package db

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's activities (SocialApp registers it): which one is on top and whether the app is in
 * the background, that is, has no started activity. The listeners hear when the app comes to the front
 * and when it goes to the background.
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    interface AppStateListener {
        fun onBecameForeground()

        fun onBecameBackground()
    }

    /** Lock on the list while changing it. */
    val listeners: MutableList<AppStateListener> = mutableListOf()
    private var started = 0
    private var top: WeakReference<Activity>? = null

    val isInBackground: Boolean get() = started == 0

    fun getTopActivity(): Activity? = top?.get()

    /** Follows the activities of this application from now on. */
    fun register(application: Application) {
        started = 0
        top = null
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun notifyListeners(foreground: Boolean) {
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { if (foreground) it.onBecameForeground() else it.onBecameBackground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        top = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) notifyListeners(true)
    }

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) notifyListeners(false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (top?.get() === activity) top = null
    }

    companion object {
        @JvmStatic
        val instance = ActivityTracker()
    }
}
