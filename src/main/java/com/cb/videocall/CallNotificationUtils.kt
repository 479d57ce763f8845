package com.cb.videocall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import db.AppContextHolder

/** The call notification's channel "call": heads-up (high importance) and ringing with the device's ringtone. */
class CallNotificationUtils private constructor() {
    val tag = "[ CallNotificationUtils ]"

    /** The device's default ringtone. */
    val ringtoneUri: Lazy<Uri?> = lazy { RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppContextHolder.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel("call", "Call", NotificationManager.IMPORTANCE_HIGH).apply {
                setSound(ringtoneUri.value, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
            })
        }
    }

    companion object {
        private var app: Any? = null
        private var current: Lazy<CallNotificationUtils>? = null

        /** The one of the running application (its channel is made once per application). */
        @JvmStatic
        val instance: Lazy<CallNotificationUtils>
            @Synchronized get() {
                if (app !== AppContextHolder.instance || current == null) {
                    app = AppContextHolder.instance
                    current = lazy { CallNotificationUtils() }
                }
                return current!!
            }
    }
}
