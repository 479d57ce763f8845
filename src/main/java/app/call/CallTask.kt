/*
 * Runs one of two call actions chosen by the integer type. Type 2 posts a high-priority call
 * notification, and tapping it opens a main screen with CallActivity on top. Type 3 starts the
 * prepared video and reports the call start to the server through the call model. It then clears
 * the manager's waiting flag and schedules the remote user's scripted chat messages on RxJava
 * timers. The singleton CommonCallManager supplies call state and keeps each timer's disposable.
 */
package app.call

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.MessageService
import com.cb.videocall.CallNotificationUtils
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity
import db.AppContextHolder
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import theme.ImmersionHelper
import session.UserSession
import params.RequestParams

/**
 * Dispatches on type, casting data and target to the classes that type expects. A mismatched pair
 * throws ClassCastException inside run. Any type other than 2 and 3 does nothing.
 */
class CallTask(@JvmField val type: Int, @JvmField val data: Any?, @JvmField val target: Any?) :Runnable {
    override fun run() {
        when (type){
            2 -> {
                // data is the notification id as a string and is posted only if it is made of
                // digits.
                val notifyId = data as String?
                val call = target as CommonCallManager
                val notificationUtils = CallNotificationUtils.instance.value
                val context = AppContextHolder.instance
                // The caller sees the calling text and the receiver sees the incoming call text.
                val contentText = if (call.isCaller()) {
                    context.getString(R.string.calling)
                } else {
                    context.getString(R.string.receive_call)
                }

                val builder = NotificationCompat.Builder(context, "call")
                // This placeholder stays as the small icon if looking up the application's own
                // icon throws.
                var icon = com.library.common.R.drawable.shape_placeholder
                try {
                    icon = AppContextHolder.instance.getPackageManager()
                            .getApplicationInfo(AppContextHolder.instance.getPackageName(), 0)
                            .icon
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                builder.setSmallIcon(icon)
                builder.setContentTitle(ImmersionHelper.defaultName())
                builder.setContentText(contentText)
                // getActivities stacks these intents in order, so CallActivity ends up on top of
                // the main screen.
                val intentList = ArrayList<Intent>()
                intentList.add(Intent("com.cb.homeui.main").apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                intentList.add( Intent(context, CallActivity::class.java).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                // From API 23 the intent is immutable; older versions replace the extras of an
                // existing PendingIntent.
                val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // The fixed request code 1001 gives every call notification the same PendingIntent
                // identity.
                val pendingIntent =   PendingIntent.getActivities(context, 1001,  intentList.toTypedArray<Intent>(), flag)
                builder.setContentIntent(pendingIntent)
                builder.setAutoCancel(true)
                builder.setSound(notificationUtils.ringtoneUri.value)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setCategory(NotificationCompat.CATEGORY_CALL)

                val notification = builder.build()
                try {
                    // An empty, null or non-digit id is only logged. A digit string too large for
                    // Int throws in toInt and is caught below.
                    if (!notifyId.isNullOrEmpty() && notification != null && TextUtils.isDigitsOnly(notifyId)) {
                        NotificationManagerCompat.from(AppContextHolder.instance)
                                .notify(notifyId.toInt(), notification)
                    } else {
                        Log.i(notificationUtils.tag, "通知发送失败:$notifyId")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                // For type 3, data must be the activity's CallingHolder and target the
                // CallActivity itself.
                val holder = data as CallActivity.CallingHolder
                val activity = target as CallActivity
                holder.binding?.videoPlayer?.apply {
                    startAfterPrepared()
                }

                val manager = CommonCallManager.getInstance()
                val model = manager.getCallModel()
                val baseInfo = manager.callBaseInfo
                val channel = baseInfo?.channel
                val remoteId = manager.getRemoteId()
                val params = RequestParams()
                params.put(channel, "channel_name")
                // If there is no remote id, remote_id is put as null; a non-numeric id throws
                // NumberFormatException here.
                params.put(remoteId?.toInt(), "remote_id")
                val observable = model.getApi().startCall(params.build())
                model.execute(observable, model.lifecycle, null)
                manager.setWaiting(false)

                val user = manager.getAnchorData(manager.getRemoteId())
                val config = user?.call_config
                // Each scripted message is sent after its own delay plus the delays of the messages before it
                config?.channel_news?.apply {
                    forEachIndexed { index, channelNews ->
                        val preIndex = index - 1
                        val pre = if (preIndex >= 0) take(index).sumOf { it.delay } else 0
                        val text = channelNews.text
                        val id = manager.getRemoteId()
                        val message = TextMessage().apply {
                            message_content = text
                        }
                        // The double-bang throws if no MessageService is registered. Each message
                        // is addressed from the remote id to the current user's uid.
                        val imMessage = IMCore.getService(MessageService::class.java)!!
                            .generateIMMessage(id, UserSession.getInstance().uid, message)
                        // With delays 2, 3 and 5 the timers fire 2, 5 and 10 seconds after this
                        // runs.
                        val time = channelNews.delay + pre
                        val dis = Observable.timer(time.toLong(), TimeUnit.SECONDS)
                            .subscribe(ScriptedMessageConsumer(manager, imMessage))
                        // Each timer is stored under delayDisposable plus its index, which
                        // replaces any earlier entry with that key.
                        manager.getDisposableMap()["delayDisposable$index"] = dis
                    }
                }
                activity.deductionType = 1
            }
        }

    }
}
