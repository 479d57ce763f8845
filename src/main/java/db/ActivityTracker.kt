package db

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Knows the screen on top and whether the app is in the background; SocialApp registers it. */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null
    private var started = 0

    val isInBackground: Boolean get() = started == 0

    fun getTopActivity(): Activity? = top?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        top = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (top?.get() === activity) top = null
    }

    companion object {
        /** The running application's tracker. */
        @JvmStatic
        var instance = ActivityTracker()
    }
}
