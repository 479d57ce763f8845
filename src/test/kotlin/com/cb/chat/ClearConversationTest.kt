/*
 * Drives the message tab's clear-conversations flow in Robolectric, seeding back-dated
 * conversations through ImHost and watching the conversation list and ImHost's store shrink. The
 * manual clear goes through a chain of dialogs, and its auto-clear tick is what lets the second
 * half clear again when the main screen pauses, so the two halves must run in this order.
 */
package com.cb.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.ImEndpoints
import com.cb.im.ImHost
import com.cb.social.AppHost
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClearConversationTest {
    /**
     * One day in milliseconds; the 1000L makes the whole product a Long, so 8 * day and 9 * day
     * subtract from System.currentTimeMillis() in Long arithmetic.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * Each click in the clear flow opens or updates a dialog; this polls until the latest one
     * holds the view, then looks it up there.
     */
    private fun dialogView(id: Int): View {
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog().findViewById(id)!!
    }

    /** IM6: "more", then clear and confirm, removes the conversations older than 7 days; with auto-clear on, leaving the list does. */
    @Test
    fun clearOlderThan7Days() {
        ImHost.signInToMain()
        val old = ImHost.im.addAnchor("Old")
        val recent = ImHost.im.addAnchor("Recent")
        ImHost.im.send(old, ImHost.account, ImEndpoints.TEXT, mapOf("message_content" to "long ago"), System.currentTimeMillis() - 8 * day)
        ImHost.im.sendText(recent, ImHost.account, "today")
        ImHost.awaitDelivered(old)
        ImHost.awaitDelivered(recent)
        val tab = ImHost.openMessageTab()
        val list = tab.conversationFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Three rows are expected with both seeded conversations present; the manual clear should
        // leave two.
        AppHost.await { list.childCount == 3 }

        tab.requireView().findViewById<View>(R.id.iv_more).performClick()
        dialogView(R.id.tv_clear_conversation).performClick()
        // This tick turns on the auto-clear that the second half of the test relies on.
        dialogView(R.id.iv_check).performClick()
        dialogView(R.id.confirm_btn).performClick()
        AppHost.await { list.childCount == 2 && ImHost.conversation(old) == null }
        assertNotNull(ImHost.conversation(recent))

        // auto-clear was ticked: a conversation grown old goes when the user leaves the list
        val older = ImHost.im.addAnchor("Older")
        ImHost.im.send(older, ImHost.account, ImEndpoints.TEXT, mapOf("message_content" to "ages ago"), System.currentTimeMillis() - 9 * day)
        ImHost.awaitDelivered(older)
        AppHost.await { list.childCount == 3 }
        // Pausing the main screen is what triggers the auto-clear of the 9-day-old conversation.
        ImHost.mainController.pause()
        AppHost.await { list.childCount == 2 && ImHost.conversation(older) == null }
    }
}
