/*
 * Signs in, makes two anchors the account's friends and delivers two texts from one of them. It
 * then removes that friend and posts block event 9015 for them, checking that the message list,
 * the stored conversation and the friends tab all change.
 */
package com.cb.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.im.ImHost
import com.cb.im.ImHost.text
import com.cb.social.AppHost
import com.net.httpworker.entity.Block
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockEventTest {
    /** IM7: a block (event 9015) marks the conversation blocked with nothing unread, and reloads the friends. */
    @Test
    fun blockUpdatesRowAndFriends() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        val mia = ImHost.im.addAnchor("Mia")
        ImHost.im.addFriend(ImHost.account, lina)
        ImHost.im.addFriend(ImHost.account, mia)
        ImHost.im.sendText(lina, ImHost.account, "One")
        ImHost.im.sendText(lina, ImHost.account, "Two")
        // Waits until both texts count as unread, so the badge asserted below is already set
        // before the block.
        ImHost.awaitDelivered(lina) { it.unreadCount == 2 }
        val tab = ImHost.openMessageTab()
        val list = tab.conversationFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val friendsTab = tab.requireView().findViewById<View>(R.id.tv_tab_friends)
        // Two rows and "Friends 2" mean both the list and the friend count have loaded; row 1 then
        // carries the unread badge of 2.
        AppHost.await { list.childCount == 2 && text(tab.requireView(), R.id.tv_tab_friends) == "Friends 2" }
        assertEquals("2", text(list.getChildAt(1), R.id.tv_new_count))

        // The friend is removed on the IM side before the event, so a friend reload after the
        // block finds only Mia.
        ImHost.im.removeFriend(ImHost.account, lina)
        EventBus.getDefault().post(EventMessage(9015, Block().apply { block = true; uid = lina.id.toString() }))
        // The block is expected to hide the badge as INVISIBLE, not GONE.
        AppHost.await { list.getChildAt(1).findViewById<View>(R.id.tv_new_count).visibility == View.INVISIBLE }
        assertTrue(ImHost.conversation(lina)!!.blocked)
        assertEquals(0, ImHost.conversation(lina)!!.unreadCount)
        AppHost.await { text(tab.requireView(), R.id.tv_tab_friends) == "Friends 1" }
        // One friend is still left, so the tab stays visible.
        assertEquals(View.VISIBLE, friendsTab.visibility)
    }
}
