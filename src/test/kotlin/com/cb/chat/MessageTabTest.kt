package com.cb.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.im.ImHost
import com.cb.im.ImHost.text
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    /** IM3: the message tab lists the conversations live: the official row, the ad-top row, then the others, with their unread counts. */
    @Test
    fun conversationsWithOfficialAndAdRows() {
        ImHost.signInToMain()
        val lina = ImHost.im.addAnchor("Lina")
        ImHost.im.sendText(lina, ImHost.account, "Hi")
        ImHost.im.sendText(lina, ImHost.account, "Are you there?")
        ImHost.im.sendText(ImHost.im.official, ImHost.account, "Welcome")
        ImHost.awaitDelivered(lina) { it.unreadCount == 2 }

        val list = ImHost.openMessageTab().conversationFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { list.childCount == 2 }
        val header = list.getChildAt(0)
        assertEquals("Welcome", text(header, R.id.tv_message))
        assertEquals("1", text(header, R.id.tv_new_count))
        // the ad-top account's message shows in its row of the header as it arrives
        assertEquals(View.GONE, header.findViewById<View>(R.id.cl_ad_layout).visibility)
        ImHost.im.send(ImHost.im.adTop, ImHost.account, 20, mapOf("title" to "Top up", "content" to "Half price today", "code" to 8101), System.currentTimeMillis())
        AppHost.await { list.getChildAt(0).findViewById<View>(R.id.cl_ad_layout).visibility == View.VISIBLE }
        assertEquals("Top up", text(header, R.id.ad_name))
        assertEquals("Half price today", text(header, R.id.ad_message))
        val row = list.getChildAt(1)
        assertEquals("Lina", text(row, R.id.tv_name))
        assertEquals("Are you there?", text(row, R.id.tv_message))
        assertEquals("2", text(row, R.id.tv_new_count))
        assertEquals("4", ImHost.main.bottomBinding.tvNewMessageCount.text.toString())

        // a new conversation comes to the top while the tab is open
        val mia = ImHost.im.addAnchor("Mia")
        ImHost.im.sendText(mia, ImHost.account, "Hey")
        AppHost.await { list.childCount == 3 && text(list.getChildAt(1), R.id.tv_name) == "Mia" }
        assertEquals("Hey", text(list.getChildAt(1), R.id.tv_message))
        assertEquals("5", ImHost.main.bottomBinding.tvNewMessageCount.text.toString())
    }
}
