package com.cb.chat

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Insets
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import backend.ImEndpoints
import com.cb.chat.ChatHost.bubbles
import com.cb.chat.ChatHost.rows
import com.cb.chat.ui.ChattingActivity
import com.cb.giftkit.GiftDialog
import com.cb.im.ImHost
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.videocall.activity.CallActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelectorActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ui.view.audio.AudioRecordManager
import com.vanniktech.emoji.EmojiImageView
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat screen, reached as users reach it: its messages, sending each kind, the call button, a message arriving. */
@RunWith(RobolectricTestRunner::class)
class ChattingActivityTest {
    @After
    fun close() = ChatHost.closeAll()

    private fun received(anchor: ImEndpoints.Anchor): List<JsonObject> = AppHost.backend.chat.received(anchor.id)

    private fun content(message: JsonObject): JsonObject = JsonParser.parseString(message.get("content").asString).asJsonObject

    private fun send(chat: ChattingActivity, text: String) {
        chat.findViewById<EditText>(R.id.etMessageInput).setText(text)
        click(chat.findViewById(R.id.ivSend))
    }

    /** C1: the conversation's row opens the chat with the two messages and the anchor's header (intimacy, online). */
    @Test
    fun rowOpensTheChatWithItsMessages() {
        val anchor = ChatHost.signIn().apply { intimateValue = 120 }
        ImHost.im.send(anchor, ImHost.account, ImEndpoints.TEXT, mapOf("message_content" to "Hi"), 1000)
        ImHost.im.send(anchor, ImHost.account, ImEndpoints.TEXT, mapOf("message_content" to "How are you?"), 2000)
        ImHost.awaitDelivered(anchor) { it.unreadCount == 2 }
        val chat = ChatHost.openFromRow(anchor)
        AppHost.await { bubbles(chat) == listOf("Hi", "How are you?") }
        assertEquals("120°C", chat.findViewById<TextView>(R.id.intimateValueTv).text.toString())
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.onlineStatusImg).visibility)
        assertEquals(0, ImHost.conversation(anchor)!!.unreadCount)
    }

    /** C2: the chat opens on the 20 newest messages; pulling down loads the older ones. */
    @Test
    fun pullLoadsOlderMessages() {
        val anchor = ChatHost.signIn()
        for (i in 1..26) ImHost.im.send(anchor, ImHost.account, ImEndpoints.TEXT, mapOf("message_content" to "m$i"), 1000L * i)
        ImHost.awaitDelivered(anchor) { it.lastMessage == "m26" }
        val chat = ChatHost.openFromRow(anchor)
        val list = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        AppHost.await { list.adapter!!.itemCount == 20 }
        chat.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        AppHost.await { list.adapter!!.itemCount == 26 }
        list.scrollToPosition(0)
        AppHost.await { bubbles(chat).firstOrNull() == "m1" }
    }

    /** C3: a text goes to the anchor once for a double tap and ends sent. */
    @Test
    fun sendsTextOnceForADoubleTap() {
        val anchor = ChatHost.signIn()
        val chat = ChatHost.openChat(anchor)
        chat.findViewById<EditText>(R.id.etMessageInput).setText("Hello")
        chat.findViewById<View>(R.id.ivSend).performClick()
        click(chat.findViewById(R.id.ivSend))
        AppHost.await { received(anchor).isNotEmpty() && rows(chat).singleOrNull()?.findViewById<View>(R.id.tv_status)?.visibility == View.GONE }
        assertEquals(listOf("Hello"), received(anchor).map { content(it).get("message_content").asString })
        assertEquals(listOf("Hello"), bubbles(chat))
    }

    /** C4: a picture picked in the gallery is uploaded and sent as an image message with its URL. */
    @Test
    fun sendsAPictureFromTheGallery() {
        val anchor = ChatHost.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picture = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, "beach.png")
        FileOutputStream(picture).use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chat = ChatHost.openChat(anchor)
        click(chat.findViewById(R.id.rlMessageImg))
        val request = shadowOf(chat).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(PictureSelectorActivity::class.java, request.intent).setup().get()
        ((gallery.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ListView).performItemClick(null, 0, 0)
        shadowOf(chat).receiveResult(request.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        AppHost.await { received(anchor).isNotEmpty() }
        val sent = received(anchor).single()
        assertEquals(2, sent.get("msg_type").asInt)
        val url = content(sent).get("media_url").asString
        assertTrue(URL(url).readBytes().isNotEmpty())
    }

    /** C5: holding the record button records a voice message, sent with its upload on release. */
    @Test
    fun sendsAVoiceMessage() {
        val anchor = ChatHost.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chat = ChatHost.openChat(anchor)
        click(chat.findViewById(R.id.ivAudioImg))
        val recorder = chat.findViewById<View>(R.id.llMessageRecorder)
        assertEquals(View.VISIBLE, recorder.visibility)
        val hold = recorder.findViewById<View>(R.id.tv_record)
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // the microphone's sound, as the device's recorder writes it
        File(AudioRecordManager.getInstance().currentFilePath!!).writeBytes(ByteArray(64) { it.toByte() })
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        AppHost.await { received(anchor).isNotEmpty() }
        assertEquals(3, received(anchor).single().get("msg_type").asInt)
        assertEquals(64, URL(content(received(anchor).single()).get("media_url").asString).readBytes().size)
    }

    /** C6: the emoji button opens the emoji panel; a tapped emoji is typed and sent. */
    @Test
    fun sendsAnEmoji() {
        val anchor = ChatHost.signIn()
        val chat = ChatHost.openChat(anchor)
        click(chat.findViewById(R.id.rlMessageEmoji))
        // the keyboard the panel waits for opens (the device's input method)
        chat.window.decorView.dispatchApplyWindowInsets(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, 800)).build())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val panel = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(panel.isShowing)
        val content = panel.contentView
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        content.layout(0, 0, 480, 400)
        click(emojis(content).first())
        assertEquals("\uD83D\uDE00", chat.findViewById<EditText>(R.id.etMessageInput).text.toString())
        click(chat.findViewById(R.id.ivSend))
        AppHost.await { received(anchor).isNotEmpty() }
        assertEquals("\uD83D\uDE00", content(received(anchor).single()).get("message_content").asString)
    }

    private fun emojis(view: View): List<View> = when (view) {
        is EmojiImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { emojis(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** C7: a gift picked in the gift dialog is paid for and sent to the anchor as a gift message; one the coins do not pay for opens the coin store. */
    @Test
    fun sendsAGift() {
        val anchor = ChatHost.signIn()
        ImHost.account.diamonds = 100
        val chat = ChatHost.openChat(anchor)
        click(chat.findViewById(R.id.ivMessageGift))
        AppHost.await { shown<GiftDialog>(chat)?.view?.findViewById<ViewGroup>(R.id.gift_list)?.childCount == 3 }
        click(shown<GiftDialog>(chat)!!.requireView().findViewById<ViewGroup>(R.id.gift_list).getChildAt(0))
        AppHost.await { received(anchor).isNotEmpty() }
        assertEquals(90, ImHost.account.diamonds)
        assertEquals(14, received(anchor).single().get("msg_type").asInt)
        AppHost.await { shown<GiftDialog>(chat) == null }
        // the car (500) is more than the 90 coins left: the coin store opens, once, and nothing is sent
        click(chat.findViewById(R.id.ivMessageGift))
        AppHost.await { shown<GiftDialog>(chat)?.view?.findViewById<ViewGroup>(R.id.gift_list)?.childCount == 3 }
        click(shown<GiftDialog>(chat)!!.requireView().findViewById<ViewGroup>(R.id.gift_list).getChildAt(2))
        AppHost.await { shown<CoinChargeDialog>(chat) != null }
        assertEquals(1, chat.supportFragmentManager.fragments.filterIsInstance<CoinChargeDialog>().size)
        assertEquals(1, received(anchor).size)
    }

    /** C9: the call button calls the anchor. */
    @Test
    fun callButtonCallsTheAnchor() {
        val anchor = ChatHost.signIn()
        val chat = ChatHost.openChat(anchor)
        click(chat.findViewById(R.id.callLottieView))
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals(anchor.id.toString(), call.getStringExtra("anchor_id"))
    }

    /** C12: a message the anchor sends while the chat is open shows at once and is reported read. */
    @Test
    fun arrivingMessageShowsAndIsReportedRead() {
        val anchor = ChatHost.signIn()
        val chat = ChatHost.openChat(anchor)
        ImHost.im.sendText(anchor, ImHost.account, "Are you there?")
        AppHost.await { bubbles(chat) == listOf("Are you there?") }
        AppHost.await { AppHost.backend.chat.readReports() == listOf(anchor.id) }
        assertEquals(0, ImHost.conversation(anchor)!!.unreadCount)
    }
}
