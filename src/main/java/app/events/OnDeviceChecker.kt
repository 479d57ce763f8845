/*
 * Decides whether events may go to the on-device processing service. It returns false when event
 * and data usage is limited or data processing is restricted. Otherwise it asks the service
 * wrapper whether a verified service intent exists and caches that answer on the wrapper. Any
 * throwable makes it return false.
 */
package app.events

import androidx.annotation.RestrictTo
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import h6.LoggingSettings
import z6.CrashShieldHandler

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object OnDeviceChecker {
    /**
     * These are the event names for purchase, trial start and subscription.
     */
    @JvmField
    val purchaseEventNames: Set<String> =
        setOf(
            AppEventsConstants.EVENT_NAME_PURCHASED,
            AppEventsConstants.EVENT_NAME_START_TRIAL,
            AppEventsConstants.EVENT_NAME_SUBSCRIBE,
        )

    @JvmStatic
    fun isOnDeviceSupported(): Boolean {
        // Once the shield marks this object as crashing, the check always returns false.
        if (CrashShieldHandler.isObjectCrashing(OnDeviceChecker::class.java)) return false
        try {
            if (LoggingSettings.getLimitEventAndDataUsage(LoggingSettings.getApplicationContext()) ||
                Utility.isDataProcessingRestricted
            ) {
                return false
            }
            var serviceAvailable = false
            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                try {
                    // Resolve the service availability once and cache it
                    if (RemoteServiceWrapper.isServiceAvailable == null) {
                        val context = LoggingSettings.getApplicationContext()
                        RemoteServiceWrapper.isServiceAvailable =
                            RemoteServiceWrapper.getVerifiedServiceIntent(context) != null
                    }
                    serviceAvailable = RemoteServiceWrapper.isServiceAvailable ?: false
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(RemoteServiceWrapper::class.java, e)
                    // A failure during resolution counts as unavailable and leaves the cache
                    // unset, so the next call tries again.
                    serviceAvailable = false
                }
            }
            return serviceAvailable
        } catch (t: Throwable) {
            // After the throwable is handled, control falls through to return false.
            CrashShieldHandler.handleThrowable(OnDeviceChecker::class.java, t)
        }
        return false
    }
}
