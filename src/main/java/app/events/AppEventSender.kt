/*
 * Sends one app event as a single-item batch of custom app events to the on-device processing
 * service. Failures are routed to the crash shield, either for this sender or for the service
 * wrapper.
 */
package app.events

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import z6.CrashShieldHandler

class AppEventSender(
        @JvmField val applicationId: String,
        @JvmField val appEvent: AppEvent,
) : Runnable {
    override fun run() {
        // Once the shield marks this object as crashing, every later run returns without sending.
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val appEvents = listOf(appEvent)
            // If the wrapper class is marked as crashing, the event is dropped without any error.
            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                try {
                    RemoteServiceWrapper.sendEvents(
                            RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                            applicationId,
                            appEvents,
                    )
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(RemoteServiceWrapper::class.java, e)
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(this, t)
        }
    }
}
