package com.cb.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.ChatHost.rows
import com.cb.chat.dialog.IntimacyExplainDialog
import com.cb.chat.dialog.MoreChatDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.giftkit.GiftDialog
import com.cb.im.ImHost
import com.cb.router.provider.StoreServiceProvider
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.activity.PaymentActivity
import com.cb.storeui.dialog.VipChargeDialog
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.Product
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C11: the chat's other controls: add friend and resend, the official first-charge card, the intimacy dialog, the more menu, the VIP bar, a block. */
@RunWith(RobolectricTestRunner::class)
class ChatMoreTest {
    @After
    fun close() = ChatHost.closeAll()

    /** An anchor who takes friends' messages only refuses the text (tip with add friend); added, the failed text resent goes out. */
    @Test
    fun addFriendThenResendTheFailedText() {
        val anchor = ChatHost.signIn().apply { friendsOnly = true }
        val chat = ChatHost.openChat(anchor)
        chat.findViewById<EditText>(R.id.etMessageInput).setText("Hi")
        click(chat.findViewById(R.id.ivSend))
        AppHost.await { rows(chat).size == 2 && rows(chat)[0].findViewById<TextView>(R.id.tv_status).text == chat.getString(R.string.chat_failed) }
        assertEquals("This user takes messages from friends only.", rows(chat)[1].findViewById<TextView>(R.id.tv_content).text.toString())
        click(rows(chat)[1].findViewById(R.id.tv_action))
        AppHost.await { shown<GiftDialog>(chat) != null }
        assertTrue(ImHost.im.isFriend(ImHost.account, anchor))
        click(rows(chat)[0].findViewById(R.id.tv_status))
        AppHost.await { AppHost.backend.chat.received(anchor.id).size == 1 && rows(chat)[0].findViewById<View>(R.id.tv_status).visibility == View.GONE }
    }

    /** The official account's first-charge card opens the pay screen with the product it names. */
    @Test
    fun officialCardOpensTheFirstChargeOffer() {
        ImHost.signInToMain()
        val list = ImHost.openMessageTab().conversationFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.office_layout).performClick()
        val chat = ChatHost.open(ChattingActivity::class.java)
        AppHost.await { rows(chat).size == 1 && StoreServiceProvider.getFirstChargeProductList() != null }
        click(rows(chat).single().findViewById(R.id.tv_action))
        val pay = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
        assertEquals(21, pay.getParcelableExtra<Product>("product")!!.id)
    }

    /** The intimacy value opens its explanation; the more menu turns do-not-disturb on, or deletes the conversation, and closes the chat. */
    @Test
    fun intimacyDialogAndMoreMenu() {
        val anchor = ChatHost.signIn().apply { intimateValue = 30 }
        ImHost.im.sendText(anchor, ImHost.account, "Hi")
        ImHost.awaitDelivered(anchor)
        var chat = ChatHost.openChat(anchor)
        click(chat.findViewById(R.id.intimateValueTv))
        AppHost.await { shown<IntimacyExplainDialog>(chat) != null }
        assertEquals("Intimacy 30°C", shown<IntimacyExplainDialog>(chat)!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        click(shown<IntimacyExplainDialog>(chat)!!.requireView().findViewById(R.id.tv_close))

        click(chat.findViewById(R.id.btnMore))
        AppHost.await { shown<MoreChatDialog>(chat) != null }
        click(shown<MoreChatDialog>(chat)!!.requireView().findViewById(R.id.cb_disturb))
        assertTrue(ImHost.conversation(anchor)!!.isDisturb)
        assertTrue(chat.isFinishing)

        chat = ChatHost.openChat(anchor)
        click(chat.findViewById(R.id.btnMore))
        AppHost.await { shown<MoreChatDialog>(chat) != null }
        click(shown<MoreChatDialog>(chat)!!.requireView().findViewById(R.id.tv_delete))
        assertNull(ImHost.conversation(anchor))
        assertTrue(chat.isFinishing)
    }

    /** With the free messages used up the VIP bar replaces the input and opens the VIP charge; the peer's block closes the chat. */
    @Test
    fun vipBarOpensTheVipChargeAndABlockCloses() {
        val anchor = ChatHost.signIn()
        ImHost.account.freeMessages = 0
        val chat = ChatHost.openChat(anchor)
        AppHost.await { chat.findViewById<View>(R.id.llGetVip).visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.llBottomCharting).visibility)
        click(chat.findViewById(R.id.llGetVip))
        AppHost.await { shown<VipChargeDialog>(chat) != null }
        shown<VipChargeDialog>(chat)!!.dismiss()

        EventBus.getDefault().post(EventMessage(9015, Block().apply { block = true; uid = anchor.id.toString() }))
        assertTrue(chat.isFinishing)
    }
}
