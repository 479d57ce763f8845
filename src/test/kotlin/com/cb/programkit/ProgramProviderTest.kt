package com.cb.programkit

import android.os.Looper
import android.view.View
import com.cb.chat.ChatHost
import com.cb.chat.ui.ChattingActivity
import com.cb.im.ImHost
import com.cb.programkit.databinding.DialogProgramListBinding
import com.cb.programkit.databinding.ItemProgramListBinding
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.dialog.InsufficientBalanceDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C8 from the chat screen: the programme guide and the anchor's programme list, buying one sends its message. */
@RunWith(RobolectricTestRunner::class)
class ProgramProviderTest {
    @After
    fun close() = ChatHost.closeAll()

    /** Taps the chat's programme button and returns the list's rows once loaded. */
    private fun open(chat: ChattingActivity): List<ItemProgramListBinding> {
        chat.findViewById<View>(com.cb.chat.R.id.rlMessageProgram).performClick()
        var rows = emptyList<ItemProgramListBinding>()
        AppHost.await {
            shadowOf(Looper.getMainLooper()).idle()
            val recycler = shown<ProgramListDialog>(chat)?.view?.let { DialogProgramListBinding.bind(it).programRecycler }
            rows = recycler?.let { r -> (0 until r.childCount).map { ItemProgramListBinding.bind(r.getChildAt(it)) } } ?: emptyList()
            rows.isNotEmpty()
        }
        return rows
    }

    /** C8: the anchor's two programmes are listed; buying one charges its price and the chat sends its message; with too few coins the store opens and nothing is sent. */
    @Test
    fun buyingAProgrammeSendsItsMessage() {
        val anchor = ChatHost.signIn()
        ImHost.account.diamonds = 250
        val chat = ChatHost.openChat(anchor)
        var rows = open(chat)
        assertEquals(listOf("Dance", "Song"), rows.map { it.programTv.text.toString() })
        assertEquals(listOf("100 coins", "200 coins"), rows.map { it.priceTv.text.toString() })
        rows[1].placePayBtn.performClick()
        AppHost.await { AppHost.backend.chat.received(anchor.id).size == 1 }
        assertTrue(AppHost.backend.chat.received(anchor.id).single().toString().contains("Song"))
        assertEquals(50, ImHost.account.diamonds)

        rows = open(chat)
        rows[0].placePayBtn.performClick()
        AppHost.await { shown<InsufficientBalanceDialog>(chat) != null }
        assertEquals(50, ImHost.account.diamonds)
        assertEquals(1, AppHost.backend.chat.received(anchor.id).size)
    }

    /** C8: the programme guide shows on the first chat only, then never again on this device. */
    @Test
    fun theGuideShowsOnlyTheFirstTime() {
        val anchor = ChatHost.signIn()
        var chat = ChatHost.openChat(anchor)
        shadowOf(Looper.getMainLooper()).idle()
        val guide = shown<ProgramGuideDialog>(chat)
        assertNotNull(guide)
        guide!!.dialog!!.findViewById<View>(R.id.tv_guide_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown<ProgramGuideDialog>(chat))
        ChatHost.closeAll()
        chat = ChatHost.openChat(ChatHost.signIn())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown<ProgramGuideDialog>(chat))
    }
}
