package ads

import android.content.Context

/**
 * Watches the full-screen ads: when one closes, the seconds it was shown are reported; when the user asks to
 * close one before its reward (countDown seconds left), the callback asks first. The app sets the callback.
 */
object AdCloseMonitor {
    interface AdCloseCallback {
        fun reportCountDown(startTime: Long)

        fun showCloseDialog(context: Context?, countDown: Long)
    }

    var callback: AdCloseCallback? = null
    private var startTime = 0L

    /** A full-screen ad began. */
    fun onAdShow() {
        startTime = System.currentTimeMillis()
    }

    /** The ad closed: its watched time is reported once. */
    fun onAdClose() {
        if (startTime == 0L) return
        callback?.reportCountDown(startTime)
        startTime = 0L
    }

    /** The user asks to close the ad with countDown seconds left before its reward. */
    fun onCloseRequest(context: Context?, countDown: Long) {
        callback?.showCloseDialog(context, countDown)
    }
}
