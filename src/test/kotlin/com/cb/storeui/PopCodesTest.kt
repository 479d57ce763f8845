/*
 * Robolectric tests that DialogDispatcher turns each pop code into its dialog over the main
 * screen. They also cover the message tab's ad row, pop-ups withheld from VIP members, and the
 * text of the VIP offer. showing() lists the main screen's DialogFragments whose dialog is up, and
 * closeAll() empties that list before each code is tried. A dialog left open could otherwise
 * satisfy the next check.
 */
package com.cb.storeui

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import app.dialog.click.DialogDispatcher
import com.cb.im.ImHost
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.main
import com.cb.storeui.StoreTestHost.openMain
import com.cb.storeui.dialog.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopCodesTest {
    /**
     * Only fragments of the main screen's manager count, so dialogs over other activities are not
     * seen.
     */
    private fun showing(): List<DialogFragment> =
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    /** Closes every pop-up, also those the home tab opens meanwhile (its daily box, say-hi). */
    private fun closeAll() {
        // Each pass dismisses and then re-checks, so the wait goes on while the home tab keeps
        // adding pop-ups.
        AppHost.await {
            showing().forEach { it.dismissAllowingStateLoss() }
            showing().isEmpty()
        }
    }

    /** ST1: the message tab's ad row opens the pop-up of its code, then hides. */
    @Test
    fun adRowOpensItsPopUp() {
        ImHost.signInToMain()
        val list = ImHost.openMessageTab().conversationFragment.requireView().findViewById<RecyclerView>(com.cb.chat.R.id.recyclerView)
        // The payload's code 8101 is what the row should open, and CoinChargeDialog is that
        // dialog.
        ImHost.im.send(ImHost.im.adTop, ImHost.account, 20, mapOf("title" to "Top up", "content" to "Half price", "code" to 8101), System.currentTimeMillis())
        fun row() = list.getChildAt(0)?.findViewById<View>(com.cb.chat.R.id.cl_ad_layout)
        AppHost.await { row()?.visibility == View.VISIBLE }
        row()!!.performClick()
        AppHost.await { ImHost.main.supportFragmentManager.fragments.any { it is CoinChargeDialog && it.dialog?.isShowing == true } }
        // After its click the row is INVISIBLE, so it keeps its space rather than being GONE.
        assertEquals(View.INVISIBLE, row()!!.visibility)
    }

    /** ST1: each pop code of DialogAllManager reaches its dialog over the top screen. */
    @Test
    fun everyPopCodeReachesItsDialog() {
        openMain()
        // the offers the cached pop-ups read, loaded once the user is signed in
        AppHost.await { ProductCache.vipProducts != null && ProductCache.firstChargeProducts != null && ProductCache.vipWillingness != null && ProductCache.coinWillingness != null }
        closeAll()
        // linkedMapOf keeps the listed order. Several codes share a class, such as 8201 and 8202
        // or 8203 to 8205, so the check only sees the class, not the code.
        val codes = linkedMapOf(
            "8001" to VipChargeDialog::class.java, "8002" to VipWillingnessDialog::class.java,
            "8101" to CoinChargeDialog::class.java, "8201" to InsufficientBalanceDialog::class.java,
            "8202" to InsufficientBalanceDialog::class.java, "8203" to PayInsufficientDialog::class.java,
            "8204" to PayInsufficientDialog::class.java, "8205" to PayInsufficientDialog::class.java,
            "8301" to FirstChargeDialog::class.java, "8303" to FirstUseGiftDialog::class.java,
            "8401" to VipChargeWillingnessDialog::class.java, "8402" to CoinWillingnessDialog::class.java,
            "8501" to LookAdGetCoinDialog::class.java, "8502" to LookAdGetVipDialog::class.java,
            "8503" to WatchAd8503Dialog::class.java, "8504" to WatchAd8504Dialog::class.java,
            "8601" to AnchorSubscribeDialog::class.java, "8602" to LeavePayDialog::class.java,
            "8603" to SayHiDialog::class.java, "9001" to UnLocking9001Dialog::class.java,
            "9002" to UnLockingAd9002Dialog::class.java, "9003" to UnLockingImg9003Dialog::class.java)
        for ((code, cls) in codes) {
            // Every code gets the same bundle; the unlock codes read its anchorId.
            DialogDispatcher.showDialogForCode(bundleOf("source" to 14, "anchorId" to "1001"), code)
            AppHost.await { showing().any { cls.isInstance(it) } }
            // Closing everything after each code stops a leftover of the same class from passing
            // the next check.
            closeAll()
        }
        // 8003 and 8302 show nothing; "isFilter" drops any code
        DialogDispatcher.showDialogForCode(null, "8003")
        DialogDispatcher.showDialogForCode(bundleOf("isFilter" to true), "8001")
        // A single pass before the check, so that a dialog shown late would still be caught.
        AppHost.await { true }
        assertTrue(showing().isEmpty())
    }

    @Test
    fun vipOffersAreNotShownToVipMembers() {
        StoreTestHost.openMainAsVip()
        // Waiting for both caches means an empty screen cannot come from offers not yet loaded.
        AppHost.await { ProductCache.vipWillingness != null && ProductCache.vipProducts != null }
        closeAll()
        DialogDispatcher.showDialogForCode(null, "8002")
        DialogDispatcher.showDialogForCode(null, "8401")
        AppHost.await { true }
        assertTrue(showing().isEmpty())
    }

    @Test
    fun vipOfferIsTheProductOfSignTwo() {
        openMain()
        AppHost.await { ProductCache.vipProducts != null }
        closeAll()
        DialogDispatcher.showDialogForCode(null, "8002")
        val dialog = StoreTestHost.awaitShown<VipWillingnessDialog>()
        // The same product and price as the second row of the VIP store in StoreScreensTest.
        assertEquals("VIP 3 months", dialog.binding.tvMessage.text.toString())
        assertEquals("Buy \$19.99", dialog.binding.tvAction.text.toString())
    }
}
