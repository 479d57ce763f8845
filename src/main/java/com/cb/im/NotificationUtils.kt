/*
 * Posts one notification per conversation for new messages through a lazily created singleton. The
 * singleton's constructor registers the "message" channel on API 26 and above. showNotification
 * takes the peer's nickname from IMCore's UserService as the title, or a default name, and the
 * last message as the text. Tapping the notification opens a two-activity stack: the main screen
 * with the chat for that peer above it. The conversation id, parsed as an Int, serves as both the
 * notification id and the PendingIntent request code.
 */
package com.cb.im

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import com.library.common.R
import db.AppContextHolder
import chat.Conversation
import kotlin.LazyThreadSafetyMode
import theme.ImmersionHelper

/**
 * 通知栏功能，有消息的时候通知用户，点击通知打开App到特定的位置
 */
class NotificationUtils {

    /**
     * Used only to log a notification that could not be posted.
     */
    private val tag = "[ NotificationUtils ]"

    init {
        // On API 26 and above a notification needs an existing channel; creating it here means any
        // instance from getInstance has one before the builder below names "message".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppContextHolder.instance
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannels(
                mutableListOf(
                    NotificationChannel("message", "Message", NotificationManager.IMPORTANCE_DEFAULT)
                )
            )
        }
    }

    companion object {
        /**
         * Synchronized lazy, so concurrent callers share one instance and the channel setup runs
         * once.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NotificationUtils()
        }

        fun getInstance() = instanceLazy.value
    }

    fun showNotification(conversation: Conversation?) {
        val context = AppContextHolder.instance
        val notificationBuilder = NotificationCompat.Builder(context, "message")

        // A null conversation throws here, before anything is built, so callers must pass one.
        val user = IMCore.get(UserService::class.java).getUser(conversation!!.peerId)
        val title = user?.nickname ?: ImmersionHelper.defaultName()

        // 获取app的AndroidManifest注册的icon
        val appIcon = try {
            val packageName = context.packageName
            // Uses the app's manifest icon; if that lookup throws, the library placeholder
            // drawable is used instead.
            context.packageManager.getApplicationInfo(packageName, 0).icon
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.shape_placeholder
        }

        notificationBuilder.setSmallIcon(appIcon)
        notificationBuilder.setContentTitle(title)
        var text = conversation.lastMessage
        notificationBuilder.setContentText(text)

        //打开主页
        val peerId: String = conversation.peerId
        // With getActivities the last intent ends up on top, so the chat shows first and Back
        // returns to the main screen.
        val intents = ArrayList<Intent>()
        //主页
        intents.add(Intent("com.cb.homeui.main").apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        //聊天界面
        intents.add(Intent("com.cb.imkit.chat").apply {
            putExtra("peerId", peerId)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })

        // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents from API 31. Each conversation
        // has its own request code (its notification id), and FLAG_UPDATE_CURRENT puts this peer in its extras.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code is the conversation id as an Int, or 1000 when it is null or
        // non-numeric: "42" gives 42, while "abc" and "xyz" share 1000 and so share one
        // PendingIntent.
        val pIntent = PendingIntent.getActivities(context, conversation.id?.toIntOrNull() ?: 1000, intents.toTypedArray(), flag)

        notificationBuilder.setContentIntent(pIntent)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        val notification = notificationBuilder.build()
        //通知ID 必须转成Int
        val id = conversation.id
        try {
            // Posts only for a non-empty all-digit id: "42" posts as id 42, replacing any earlier
            // notification for that conversation, while "u42" is only logged. Exceptions from
            // parsing or posting are printed and swallowed.
            if (!(id == null || id.isEmpty() || notification == null || !TextUtils.isDigitsOnly(id))) {
                NotificationManagerCompat.from(context).notify(id.toInt(), notification)
            } else {
                Log.i(tag, "通知发送失败:$id")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
