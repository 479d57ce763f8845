/*
 * Sends an install ping to the on-device processing service at most once for each application id.
 * A timestamp in private shared preferences records that the ping was done.
 */
package app.events

import android.content.Context
import android.content.SharedPreferences
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import z6.CrashShieldHandler

class InstallPingTask(
    @JvmField val context: Context,
    @JvmField val applicationId: String,
) : Runnable {
    /**
     * This preferences file keeps the last ping time for each application id.
     */
    @JvmField
    val preferencesName = "com.facebook.sdk.attributionTracking"

    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val preferences: SharedPreferences =
                context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            // Keying by application id lets several ids on one device each be pinged once.
            val pingKey =
                applicationId + "pingForOnDevice"
            // A missing key reads as 0, so the first run sends.
            val lastPing: Long = preferences.getLong(pingKey, 0)
            // The install event is only sent once per application id
            if (lastPing == 0L) {
                if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                    try {
                        RemoteServiceWrapper.sendEvents(
                            RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                            applicationId,
                            emptyList(),
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(RemoteServiceWrapper::class.java, e)
                    }
                }
                // The timestamp is written even when the send was skipped or threw and was
                // handled, so that id is not pinged again.
                val editor = preferences.edit()
                editor.putLong(pingKey, System.currentTimeMillis())
                editor.apply()
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(this, t)
        }
    }
}
