package db

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Which activity of the app is in front, and whether the app is in the background (none of its activities started). */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    val instance: ActivityTracker get() = this

    private var started = 0
    private var current: WeakReference<Activity>? = null

    /** The app is in the background while none of its activities is started. */
    val isBackground: Boolean get() = started <= 0

    /** Follows the activities of this application (SocialApp calls it first thing). */
    fun attach(app: Application) {
        started = 0
        current = null
        app.registerActivityLifecycleCallbacks(this)
    }

    fun currentActivity(): Activity? = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }
}
