package com.cb.videocall

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.CallEndpoints
import callback.MessageListListener
import chat.ChatMessage
import com.cb.basics.AppAlertDialog
import com.cb.giftkit.GiftDialog
import com.cb.main.MainActivity
import com.cb.programkit.ProgramListDialog
import com.cb.programkit.databinding.DialogProgramListBinding
import com.cb.programkit.databinding.ItemProgramListBinding
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.router.provider.CallingServiceProvider
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.getPayEventValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private lateinit var account: backend.StubBackend.Account

    /** A call a test leaves open would go on sending its scripted messages into the next test. */
    @After
    fun endTheCall() = CommonCallManager.getInstance().endCall("test_end")

    /** Signs in with these diamonds and calls the anchor as the chat screen does; returns the call screen. */
    private fun call(diamonds: Int = 600, anchor: String = "1001"): CallActivity {
        account = AppHost.signIn { it.diamonds = diamonds }
        AppHost.open(MainActivity::class.java)
        CallingServiceProvider.call("im_msg_page", anchor)
        return AppHost.open(CallActivity::class.java)
    }

    private fun connected(diamonds: Int = 600, anchor: String = "1001"): CallActivity {
        val call = call(diamonds, anchor)
        AppHost.await { call.holder.binding!!.tvCallState.visibility == View.GONE }
        AppHost.await { CallEndpoints.calls.any { it.user == account.id && it.startedAt != 0L } }
        return call
    }

    private inline fun <reified T : DialogFragment> shown(call: CallActivity): T? {
        shadowOf(Looper.getMainLooper()).idle()
        return StoreTestHost.shown(call)
    }

    /** Opens the gift drawer and taps the gift of this name. */
    private fun sendGift(call: CallActivity, name: String) {
        call.holder.binding!!.ivGift.performClick()
        var row: View? = null
        AppHost.await {
            val list = shown<GiftDialog>(call)?.dialog?.findViewById<ViewGroup>(com.cb.giftkit.R.id.gift_list)
            row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { (it as TextView).text.startsWith(name) } }
            row != null
        }
        row!!.performClick()
    }

    /** The rows of the programme dialog, once loaded. */
    private fun programmes(call: CallActivity): List<ItemProgramListBinding> {
        lateinit var recycler: RecyclerView
        AppHost.await {
            shown<ProgramListDialog>(call)?.view?.let { recycler = DialogProgramListBinding.bind(it).programRecycler; recycler.childCount > 0 } == true
        }
        return (0 until recycler.childCount).map { ItemProgramListBinding.bind(recycler.getChildAt(it)) }
    }

    private fun messages(call: CallActivity) =
        (0 until call.holder.binding!!.llMessages.childCount).map { (call.holder.binding!!.llMessages.getChildAt(it) as TextView).text.toString() }

    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    /** CL1: the call is placed and started on its channel (the first minute charged); the anchor's video shows. */
    @Test
    fun aCallIsPlacedAndConnected() {
        val call = connected()
        assertTrue(CallingServiceProvider.isCalling())
        assertEquals("Anchor1", call.holder.binding!!.tvAnchorName.text.toString())
        assertEquals(1, call.holder.binding!!.videoPlayer.childCount)
        assertEquals(600 - CallEndpoints.PRICE_PER_MINUTE, account.diamonds)
        assertEquals(1, call.deductionType)
    }

    /** CL1: the backend refuses a call the user's diamonds do not pay for: the reason shows and the screen closes. */
    @Test
    fun notEnoughDiamondsEndsTheCall() {
        val call = call(diamonds = 10)
        AppHost.await { call.isFinishing }
        assertEquals("Not enough diamonds for a call", ShadowToast.getTextOfLatestToast())
        assertTrue(CallEndpoints.calls.none { it.user == account.id })
        assertEquals(10, account.diamonds)
    }

    /** CL2: the anchor's scripted messages arrive one after the other, on the screen and in the chat with the anchor. */
    @Test
    fun theAnchorsScriptedMessagesArrive() {
        val call = connected()
        assertTrue(messages(call).isEmpty())
        // each after its own delay and those before it (2, 1 and 1 s)
        AppHost.await { messages(call).size == 3 }
        assertEquals(listOf("Hi, nice to see you!", "Where are you from?", "What do you like to do?"), messages(call))
        val conversation = IMCore.getService(ConversationService::class.java).getConversation("1001")!!
        assertEquals("What do you like to do?", conversation.lastMessage)
        assertEquals(3, conversation.unreadCount)
    }

    /** CL3: leaving the call screen during the call brings a ringing heads-up notification whose tap opens the call. */
    @Test
    fun leavingTheCallBringsItsNotification() {
        val call = connected()
        assertTrue(notifications.allNotifications.isEmpty())
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(call)
        instrumentation.callActivityOnStop(call)
        val notification = notifications.getNotification(1001)
        assertEquals("Calling…", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("call").importance)
        assertTrue(manager.getNotificationChannel("call").sound != null)
        val (main, screen) = shadowOf(notification.contentIntent).savedIntents
        assertEquals("com.cb.homeui.main", main.action)
        assertEquals(CallActivity::class.java.name, screen.component!!.className)
        // back on the call: the notification goes
        instrumentation.callActivityOnRestart(call)
        instrumentation.callActivityOnStart(call)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** CL4: a like goes to the backend and shows the banner for 3.5 s. */
    @Test
    fun aLikeShowsTheBannerForAWhile() {
        val call = connected()
        val binding = call.holder.binding!!
        binding.likeImg.performClick()
        assertEquals(View.VISIBLE, binding.sendLikeLayout.visibility)
        assertEquals("You sent a like", binding.sendLikeLottieTv.text.toString())
        AppHost.await { AppHost.backend.anchor(1001)!!.likedBy.contains(account.id) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(View.GONE, binding.sendLikeLayout.visibility)
    }

    /** CL4: a text goes to the anchor as a chat message; the input is cleared. */
    @Test
    fun aTextIsSentToTheAnchor() {
        val call = connected()
        val binding = call.holder.binding!!
        // the anchor's scripted messages first, so that the text is the conversation's last
        AppHost.await { messages(call).contains("What do you like to do?") }
        binding.etMessageInput.setText("Hello Anchor1")
        binding.tvSend.performClick()
        assertEquals("", binding.etMessageInput.text.toString())
        assertTrue(messages(call).contains("Hello Anchor1"))
        AppHost.await { AppHost.backend.chat.received(1001).any { it.toString().contains("Hello Anchor1") } }
        val conversation = IMCore.getService(ConversationService::class.java).getConversation("1001")!!
        assertEquals("Hello Anchor1", conversation.lastMessage)
        var status: Status? = null
        val listener = object : MessageListListener {
            override fun onMessageList(messages: MutableList<ChatMessage>?) {
                status = messages!!.last { it.sender_id == account.id.toString() }.status
            }
        }
        AppHost.await {
            IMCore.getService(MessageService::class.java).queryMessageList(20, "1001", listener)
            status == Status.SUCCESS
        }
    }

    /** CL4: hanging up asks first; confirmed, the call ends and its end is reported to the backend. */
    @Test
    fun hangingUpAsksThenReportsTheEnd() {
        val call = connected()
        call.holder.binding!!.ivHangUp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to end the call?", dialog.findViewById<TextView>(com.cb.basics.R.id.tv_message).text.toString())
        assertEquals("Hang up", dialog.findViewById<TextView>(com.cb.basics.R.id.tv_confirm).text.toString())
        assertFalse(call.isFinishing)
        dialog.findViewById<View>(com.cb.basics.R.id.tv_confirm).performClick()
        assertTrue(call.isFinishing)
        val ended = CallEndpoints.calls.single { it.user == account.id }
        AppHost.await { ended.ended }
        assertEquals("hang_up", ended.closeReason)
        assertEquals(CallEndpoints.PRICE_PER_MINUTE, ended.charged)
        assertFalse(CallingServiceProvider.isCalling())
    }

    /** CL4: a gift chosen in the gift drawer is paid for at the server and reaches the anchor as a gift message. */
    @Test
    fun aGiftIsSentToTheAnchor() {
        val call = connected()
        sendGift(call, "Rose")
        AppHost.await { AppHost.backend.chat.received(1001).any { it.has("gift_content") } }
        assertEquals(600 - CallEndpoints.PRICE_PER_MINUTE - 10, account.diamonds)
        assertEquals("video_send_gift", getPayEventValue().order_source)
        assertTrue(messages(call).contains("[Gift]"))
    }

    /** CL4: a gift the coins do not pay for is refused: the store's coin pop-up opens once and nothing reaches the anchor. */
    @Test
    fun tooFewCoinsForAGiftOpenTheStore() {
        val call = connected(diamonds = CallEndpoints.PRICE_PER_MINUTE + 5)
        sendGift(call, "Rose")
        AppHost.await { shown<CoinChargeDialog>(call) != null }
        assertEquals(1, call.supportFragmentManager.fragments.filterIsInstance<CoinChargeDialog>().size)
        assertEquals(5, account.diamonds)
        assertTrue(AppHost.backend.chat.received(1001).isEmpty())
    }

    /** CL4: the report asks first; cancel sends nothing; confirmed, the anchor is reported from a call (type 3) and the user thanked. */
    @Test
    fun reportingTheAnchorAsksFirst() {
        val call = connected()
        val binding = call.holder.binding!!
        binding.tvReport.performClick()
        shown<AppAlertDialog>(call)!!.dialog!!.findViewById<View>(com.cb.basics.R.id.tv_cancel).performClick()
        assertNull(shown<AppAlertDialog>(call))
        binding.tvReport.performClick()
        val dialog = shown<AppAlertDialog>(call)!!.dialog!!
        assertEquals("Report this user for inappropriate behaviour?", dialog.findViewById<TextView>(com.cb.basics.R.id.tv_message).text.toString())
        dialog.findViewById<View>(com.cb.basics.R.id.tv_confirm).performClick()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "Thank you for your report" }
        assertEquals(listOf("3:1001"), account.reports)
    }

    /** CL4 programme: the anchor's programmes are listed; one ordered is charged as an order of the call and the programme bar goes. */
    @Test
    fun aProgrammeOrderedInTheCallHidesTheBar() {
        val call = connected()
        val binding = call.holder.binding!!
        binding.cslProgramLayout.performClick()
        val rows = programmes(call)
        assertEquals(listOf("Dance", "Song"), rows.map { it.programTv.text.toString() })
        rows[0].placePayBtn.performClick()
        AppHost.await { binding.cslProgramLayout.visibility == View.GONE }
        val order = AppHost.backend.programs.orders.single()
        assertEquals(CallEndpoints.calls.last { it.user == account.id }.channel, order.call)
        assertEquals(600 - CallEndpoints.PRICE_PER_MINUTE - 100, account.diamonds)
        assertEquals("video_order_programme", getPayEventValue().order_source)
    }

    /** The backend knows one set of anchors: an anchor that matching hands out takes a call's like as a feed anchor does. */
    @Test
    fun aMatchedAnchorTakesALike() {
        val call = connected(anchor = "200001")
        assertEquals("Lina", call.holder.binding!!.tvAnchorName.text.toString())
        call.holder.binding!!.likeImg.performClick()
        AppHost.await { AppHost.backend.anchor(200001)!!.likedBy.contains(account.id) }
    }
}
