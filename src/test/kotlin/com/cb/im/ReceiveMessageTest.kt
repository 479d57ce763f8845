/*
 * Robolectric tests of incoming IM messages. Each test signs in through ImHost, adds anchors at
 * the backend and has them send to the signed-in account. It then checks the notifications, the
 * unread count or the stored gift message. The notifications getter reads the shadow
 * NotificationManager again on each access.
 */
package com.cb.im

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.core.app.NotificationCompat
import chat.ChatMessage
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.service.MessageService
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiveMessageTest {
    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** IM2: in the background a message brings a notification whose tap opens the main screen and, on it, the chat; each anchor's its own chat. */
    @Test
    fun backgroundMessageNotifies() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        val mia = ImHost.im.addAnchor("Mia")
        // The screens stop before the message is sent, so the message arrives while the app is in
        // the background.
        ImHost.toBackground()
        ImHost.im.sendText(lina, ImHost.account, "Miss you")
        AppHost.await { notifications.isNotEmpty() }
        val notification = notifications.single()
        assertEquals("Lina", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Miss you", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The content intent holds the main screen's intent and then the chat's; destructuring
        // throws if fewer than two were saved.
        val (main, chat) = shadowOf(notification.contentIntent).savedIntents
        assertEquals("com.cb.homeui.main", main.action)
        assertEquals("com.cb.imkit.chat", chat.action)
        assertEquals(com.cb.chat.ui.ChattingActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(chat, 0)!!.activityInfo.name)
        ImHost.im.sendText(mia, ImHost.account, "Hello")
        AppHost.await { notifications.size == 2 }
        // Maps each title to the peerId of its second saved intent, the chat's, so each anchor's
        // notification must open its own chat.
        val peers = notifications.associate { it.extras.getString(NotificationCompat.EXTRA_TITLE) to shadowOf(it.contentIntent).savedIntents[1].getStringExtra("peerId") }
        assertEquals(mapOf("Lina" to lina.id.toString(), "Mia" to mia.id.toString()), peers)
    }

    /** IM2: in the foreground a message updates the message tab's count, and brings no notification. */
    @Test
    fun foregroundMessageCounts() {
        val main = ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        ImHost.im.sendText(lina, ImHost.account, "Hi")
        AppHost.await { main.bottomBinding.tvNewMessageCount.visibility == View.VISIBLE }
        assertEquals("1", main.bottomBinding.tvNewMessageCount.text.toString())
        // Checked after the count shows, so a foreground message has had time to be handled.
        assertTrue(notifications.isEmpty())
    }

    /** IM2: the anchor's receipt of a gift marks the gift message the user sent as received. */
    @Test
    fun giftReceiptMarksTheGift() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        val messages = IMCore.getService(MessageService::class.java)
        val gift = ChatMessage().apply {
            msg_id = "gift-1"; sender_id = ImHost.account.id.toString(); receiverId = lina.id.toString()
            conversationId = lina.id.toString(); msg_type = 14; content = "{}"; message = GiftSendMessage()
        }
        // A gift message of type 14 from the user is stored directly; the anchor then sends type
        // 15, naming its msg_id as receive_message_id.
        messages.insertMessage(gift)
        ImHost.im.send(lina, ImHost.account, 15, mapOf("receive_message_id" to "gift-1"), System.currentTimeMillis())
        AppHost.await { (messages.queryMessageByMessageId("gift-1")?.message as GiftSendMessage?)?.is_receive_gift() == true }
    }
}
