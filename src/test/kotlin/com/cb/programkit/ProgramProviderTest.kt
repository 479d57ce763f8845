package com.cb.programkit

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.cb.chat.ChattingPresenterTest
import com.cb.im.ImHost
import com.cb.im.presenter.ChattingPresenter
import com.cb.programkit.databinding.DialogProgramListBinding
import com.cb.programkit.databinding.ItemProgramListBinding
import com.cb.router.provider.ProgramProvider
import com.cb.router.service.program.ProgramBuyResultCallback
import com.cb.social.AppHost
import com.cb.storeui.dialog.InsufficientBalanceDialog
import com.net.httpworker.entity.ProgramList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * C8 as the chat does it (the chat screen joins the build with its video pager): the programme guide and the
 * anchor's programme list, buying through the chat's presenter (ChattingPresenter.sendProgramMessage).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramProviderTest {
    private var owner: ActivityController<AppCompatActivity>? = null

    @After
    fun close() {
        owner?.pause()?.stop()?.destroy()
        if (owner != null) ImHost.mainController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun chat(): AppCompatActivity {
        ImHost.signInToMain()
        owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        return owner!!.get()
    }

    private inline fun <reified T : DialogFragment> shown(activity: AppCompatActivity): T? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }
    }

    /** Opens the chat's programme list (the chat hands no programmes) and returns its rows once loaded. */
    private fun open(activity: AppCompatActivity, anchorId: Long, callback: ProgramBuyResultCallback): List<ItemProgramListBinding> {
        ProgramProvider.showProgramDialog(activity, anchorId.toString(), null, true, callback)
        var rows = emptyList<ItemProgramListBinding>()
        AppHost.await {
            val recycler = shown<ProgramListDialog>(activity)?.view?.let { DialogProgramListBinding.bind(it).programRecycler }
            rows = recycler?.let { r -> (0 until r.childCount).map { ItemProgramListBinding.bind(r.getChildAt(it)) } } ?: emptyList()
            rows.isNotEmpty()
        }
        return rows
    }

    /** C8: the anchor's two programmes are listed; buying one charges its price and the chat sends its message; with too few coins the store opens and nothing is sent. */
    @Test
    fun buyingAProgrammeSendsItsMessage() {
        val activity = chat()
        ImHost.account.diamonds = 250
        val lina = ImHost.im.addAnchor("Lina")
        AppHost.backend.programs.add(lina.id, "Dance", 100)
        AppHost.backend.programs.add(lina.id, "Song", 200)
        val presenter = ChattingPresenter()
        presenter.attach(ChattingPresenterTest.Screen(), activity)
        presenter.start()
        presenter.setPeer(lina.id.toString())
        val failures = mutableListOf<String?>()
        val callback = object : ProgramBuyResultCallback {
            override fun onBuySuccess(anchorId: String, program: ProgramList) = presenter.sendProgramMessage(anchorId, program)
            override fun onBuyFailure(message: String?) { failures.add(message) }
        }
        var rows = open(activity, lina.id, callback)
        assertEquals(listOf("Dance", "Song"), rows.map { it.programTv.text.toString() })
        assertEquals(listOf("100 coins", "200 coins"), rows.map { it.priceTv.text.toString() })
        rows[1].placePayBtn.performClick()
        AppHost.await { AppHost.backend.chat.received(lina.id).size == 1 }
        assertTrue(AppHost.backend.chat.received(lina.id).single().toString().contains("Song"))
        assertEquals(50, ImHost.account.diamonds)

        rows = open(activity, lina.id, callback)
        rows[0].placePayBtn.performClick()
        AppHost.await { shown<InsufficientBalanceDialog>(activity) != null }
        assertEquals(listOf("Not enough coins"), failures)
        assertEquals(50, ImHost.account.diamonds)
        assertEquals(1, AppHost.backend.chat.received(lina.id).size)
    }

    /** C8: the programme guide shows on the first chat only, then never again on this device. */
    @Test
    fun theGuideShowsOnlyTheFirstTime() {
        val activity = chat()
        ProgramProvider.showProgramGuideDialog(activity, true)
        shown<ProgramGuideDialog>(activity)!!.dialog!!.findViewById<View>(R.id.tv_guide_ok).performClick()
        assertNull(shown<ProgramGuideDialog>(activity))
        ProgramProvider.showProgramGuideDialog(activity, true)
        assertNull(shown<ProgramGuideDialog>(activity))
    }
}
