/*
 * Checks where each conversation row leads: an anchor's row, the official header and the strangers
 * row. Conversations are seeded through ImHost, and each launch is read with nextPeer, which takes
 * one started intent from the shadow application per click, so every click must be followed by
 * exactly one nextPeer call.
 */
package com.cb.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.ui.StrangerActivity
import com.cb.im.ImHost
import com.cb.im.ImHost.text
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenConversationTest {
    /**
     * Pops the next started intent, asserts it targets ChattingActivity and returns its peerId
     * extra; a click that started nothing leaves no intent, and the call then fails.
     */
    private fun nextPeer() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also {
        assertEquals(com.cb.chat.ui.ChattingActivity::class.java.name, it.component!!.className)
    }.getStringExtra("peerId")

    /** IM4: a row opens its chat ("/im/chat/activity" with the peer), the official row the official chat, row "999" the stranger list. */
    @Test
    fun rowsOpenTheirChats() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        // This anchor is created with the id 999, the id the strangers row is tied to.
        val strangers = ImHost.im.addAnchor(999, "Strangers")
        ImHost.im.sendText(lina, ImHost.account, "Hi")
        ImHost.im.sendText(ImHost.im.official, ImHost.account, "Welcome")
        // Lina's message is delivered before the strangers message is sent, so the strangers row
        // is newer and sits above hers at index 1, with Lina at index 2.
        ImHost.awaitDelivered(lina)
        ImHost.im.sendText(strangers, ImHost.account, "2 new messages")
        ImHost.awaitDelivered(strangers)

        val list = ImHost.openMessageTab().conversationFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { list.childCount == 3 }
        assertEquals("Lina", text(list.getChildAt(2), R.id.tv_name))
        list.getChildAt(2).performClick()
        assertEquals(lina.id.toString(), nextPeer())
        // The official chat opens from the office layout inside the header row, not from the row
        // itself.
        list.getChildAt(0).findViewById<View>(R.id.office_layout).performClick()
        assertEquals(ImHost.im.official.id.toString(), nextPeer())

        list.getChildAt(1).performClick()
        val strangerList = AppHost.open(StrangerActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { strangerList.childCount == 2 }
        strangerList.getChildAt(1).performClick()
        assertEquals(lina.id.toString(), nextPeer())
    }
}
