package com.cb.chat

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.ImEndpoints
import chat.ChatMessage
import com.cb.im.ImHost
import com.cb.im.presenter.ChattingPresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.TipMessage
import com.cb.rtm.im.service.MessageService
import com.cb.social.AppHost
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.anchor.AnchorData
import contract.ChattingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat's presenter (the chat screen joins the build once its video pager does): opening a chat with an
 * anchor, older pages, sending text and what the server's refusals do (10001 tip, 8003 VIP lock), resending.
 */
@RunWith(RobolectricTestRunner::class)
class ChattingPresenterTest {
    /** What the chat screen is told. */
    class Screen : ChattingView {
        val shown = mutableListOf<ChatMessage>()
        var anchor: AnchorData? = null
        var account: AccountData? = null
        var lock: String? = null
        var unlocked = false
        var closed = false
        var vipLimit = false
        override fun updateMessageStatus(message: ChatMessage) {
            shown.removeAll { it.msg_id == message.msg_id }
            shown.add(message)
        }
        override fun onMyAccountInfo(accountData: AccountData?) { account = accountData }
        override fun onLockClick(errorCode: String, msg: String) { lock = errorCode }
        override fun onMessageList(isRefresh: Boolean, data: List<ChatMessage>?) {
            if (isRefresh) shown.clear()
            shown.addAll(0, data ?: emptyList())
        }
        override fun onReceiveMessage(message: ChatMessage) { shown.add(message) }
        override fun onAddFriendSuccess() {}
        override fun updateFreeLimit() {}
        override fun showVipLimit() { vipLimit = true }
        override fun closeUI() { closed = true }
        override fun onUnlock() { unlocked = true }
        override fun showBlurTextView(message: ChatMessage) {}
        override fun showBlurImageView(message: ChatMessage) {}
        override fun showBlurContactInfoView(message: ChatMessage) {}
        override fun showBlurVideoView(message: ChatMessage, list: ArrayList<BlurMsgVideoEntity>?) {}
        override fun onUnlockVideoList(blurMsgEntity: BlurMsgEntity?, message: ChatMessage) {}
        override fun updateGiftMessage(message: ChatMessage) {}
        override fun onRemoteUserInfo(info: AnchorData?) { anchor = info }
    }

    private val screen = Screen()
    private val presenter = ChattingPresenter()

    private var owner: org.robolectric.android.controller.ActivityController<AppCompatActivity>? = null

    /** The screens opened end, as when the user leaves the app (no window outlives the test). */
    @After
    fun close() {
        owner?.pause()?.stop()?.destroy()
        if (owner != null) ImHost.mainController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(anchor: ImEndpoints.Anchor) {
        owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val owner = owner!!.get()
        presenter.attach(screen, owner)
        presenter.start()
        presenter.setPeer(anchor.id.toString())
        presenter.onResume(owner)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stored(message: ChatMessage) = IMCore.getService(MessageService::class.java).queryMessageByMessageId(message.msg_id)!!

    private fun texts() = screen.shown.map { (it.message as? TextMessage)?.message_content ?: it.message?.javaClass?.simpleName }

    /** C1, C2: the 20 newest messages, the anchor, the account; a pull loads the older ones before them. */
    @Test
    fun opensWithTheNewestMessagesAndLoadsOlderOnes() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        ImHost.account.diamonds = 40
        for (i in 1..25) ImHost.im.send(lina, ImHost.account, ImEndpoints.TEXT, mapOf("message_content" to "m$i"), 1000L * i)
        ImHost.awaitDelivered(lina) { it.lastMessage == "m25" }
        open(lina)
        AppHost.await { screen.anchor != null && screen.account != null }
        assertEquals("Lina", screen.anchor!!.anchor.nickname)
        assertEquals(40, screen.account!!.diamonds)
        assertEquals((6..25).map { "m$it" }, texts())
        assertEquals(0, ImHost.conversation(lina)!!.unreadCount)

        presenter.loadMoreIMMessageList(screen.shown.first())
        AppHost.await { screen.shown.size == 25 }
        assertEquals((1..25).map { "m$it" }, texts())
    }

    /** C3: a text goes out sending, the anchor gets it, it ends sent; the chat shows in the list though the user started it. */
    @Test
    fun sendsText() {
        ImHost.signInToMain()
        val mia = ImHost.im.addAnchor("Mia")
        open(mia)
        presenter.sendTextMessage("Hello Mia")
        AppHost.await { screen.shown.size == 1 }
        val sent = screen.shown.single()
        AppHost.await { stored(sent).status == Status.SUCCESS && screen.shown.single().status == Status.SUCCESS }
        assertEquals(listOf("Hello Mia"), AppHost.backend.chat.received(mia.id).map {
            com.google.gson.JsonParser.parseString(it.get("content").asString).asJsonObject.get("message_content").asString
        })
        assertFalse(ImHost.conversation(mia)!!.hidden)
        assertEquals("Hello Mia", ImHost.conversation(mia)!!.lastMessage)
    }

    /** C3: with the free messages used up the server answers 8003: the message fails and the VIP bar shows; as VIP, a resend goes out. */
    @Test
    fun vipLimitFailsTheMessageAndResendSendsItOnceVip() {
        ImHost.signInToMain()
        ImHost.account.freeMessages = 0
        val zoe = ImHost.im.addAnchor("Zoe")
        open(zoe)
        presenter.vipLimitCheck()
        AppHost.await { screen.lock == "8003" }
        presenter.sendTextMessage("Hi")
        AppHost.await { screen.shown.size == 1 }
        val message = screen.shown.single()
        AppHost.await { stored(message).status == Status.FAIL && screen.vipLimit }
        assertTrue(AppHost.backend.chat.received(zoe.id).isEmpty())

        ImHost.account.vip = true
        presenter.resendMessage(stored(message))
        AppHost.await { stored(message).status == Status.SUCCESS }
        assertEquals(1, AppHost.backend.chat.received(zoe.id).size)
        presenter.vipLimitCheck()
        AppHost.await { screen.unlocked }
    }

    /** C3: a message the server refuses with 10001 fails and a tip joins the chat. */
    @Test
    fun refusedMessageAddsATip() {
        ImHost.signInToMain()
        val ghost = ImEndpoints.Anchor().apply { id = 999999; nickname = "Gone" }
        open(ghost)
        presenter.sendTextMessage("Anyone?")
        AppHost.await { screen.shown.isNotEmpty() }
        val message = screen.shown.first()
        AppHost.await { stored(message).status == Status.FAIL }
        AppHost.await { ImHost.conversation(ghost)?.let { true } == true }
        val kinds = mutableListOf<Any?>()
        IMCore.getService(MessageService::class.java).queryMessageList(20, ghost.id.toString(), object : callback.MessageListListener {
            override fun onMessageList(messages: MutableList<ChatMessage>?) {
                messages?.forEach { kinds.add(it.message?.javaClass) }
            }
        })
        AppHost.await { kinds.size == 2 }
        assertEquals(listOf(TextMessage::class.java, TipMessage::class.java), kinds)
    }

    /** C7: a gift from the gift dialog is paid for at the server, stored as the user's gift message and sent to the anchor with its gift. */
    @Test
    fun sendsAGift() {
        ImHost.signInToMain()
        ImHost.account.diamonds = 100
        val ana = ImHost.im.addAnchor("Ana")
        open(ana)
        val rose = com.net.httpworker.entity.GiftsBean().apply { id = 1; name = "Rose"; price = 10; dynamic = com.net.httpworker.entity.GiftsBean.Dynamic() }
        presenter.sendGiftMessageToServer(2, rose)
        AppHost.await { AppHost.backend.chat.received(ana.id).size == 1 }
        assertEquals(80, ImHost.account.diamonds)
        val sent = AppHost.backend.chat.received(ana.id).single()
        assertEquals(14, sent.get("msg_type").asInt)
        assertEquals("Rose", com.google.gson.JsonParser.parseString(sent.get("gift_content").asString).asJsonObject.get("name").asString)
        AppHost.await { screen.shown.singleOrNull()?.status == Status.SUCCESS }
        assertEquals("[Gift]", ImHost.conversation(ana)!!.lastMessage)
    }

    /** C12: a message of the peer reaches the open chat (not counted unread) and is reported read; another peer's does neither. */
    @Test
    fun incomingMessageShowsInTheOpenChat() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        val mia = ImHost.im.addAnchor("Mia")
        open(lina)
        ImHost.im.sendText(mia, ImHost.account, "Not here")
        ImHost.im.sendText(lina, ImHost.account, "Hi there")
        ImHost.awaitDelivered(lina)
        ImHost.awaitDelivered(mia)
        AppHost.await { screen.shown.isNotEmpty() }
        assertEquals(listOf("Hi there"), texts())
        assertEquals(0, ImHost.conversation(lina)!!.unreadCount)
        AppHost.await { AppHost.backend.chat.readReports() == listOf(lina.id) }
    }

    /** C11: blocking the peer (event 9015) closes the chat; blocking someone else does not. */
    @Test
    fun blockingThePeerClosesTheChat() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        open(lina)
        org.greenrobot.eventbus.EventBus.getDefault().post(event.EventMessage(9015, com.net.httpworker.entity.Block().apply { block = true; uid = "123" }))
        assertFalse(screen.closed)
        org.greenrobot.eventbus.EventBus.getDefault().post(event.EventMessage(9015, com.net.httpworker.entity.Block().apply { block = true; uid = lina.id.toString() }))
        assertTrue(screen.closed)
        presenter.detach()
    }
}
