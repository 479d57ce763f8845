package com.cb.storeui

import ads.AdCloseMonitor
import android.widget.TextView
import app.dialog.click.DialogDispatcher
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.awaitShown
import com.cb.storeui.StoreTestHost.awaitTimed
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.main
import com.cb.storeui.StoreTestHost.openMain
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.dialog.WatchAd8503Dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /** ST7: the server's ad gate lets a non-VIP user's declined pop-up play the interstitial; its watched time is reported. */
    @Test
    fun gatedInterstitialPlaysAndReportsItsTime() {
        val account = openMain()
        DialogDispatcher.showDialogForCode(null, "8503")
        click(awaitShown<WatchAd8503Dialog>().requireView().findViewById(R.id.close_btn))
        awaitTimed { AppHost.backend.store.adSeconds.containsKey(account.id) }
        assertEquals(null, shown<WatchAd8503Dialog>())
    }

    /** The gate shows VIP members no ad: nothing plays, nothing is reported. */
    @Test
    fun gateShowsVipMembersNoAd() {
        val account = StoreTestHost.openMainAsVip()
        DialogDispatcher.showDialogForCode(null, "8503")
        click(awaitShown<WatchAd8503Dialog>().requireView().findViewById(R.id.close_btn))
        awaitTimed { AppHost.backend.store.declines == listOf("8503:ad") }
        awaitTimed { true }
        assertFalse(AppHost.backend.store.adSeconds.containsKey(account.id))
    }

    /** ST7: closing an ad before its reward asks first; "close" reports the seconds and closes the ad's screen. */
    @Test
    fun earlyCloseAsksThenReports() {
        val account = openMain()
        AdCloseMonitor.onCloseRequest(main, 5)
        // the home tab may open its own pop-ups meanwhile: this is the ad's close dialog
        fun closeDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<android.view.View>(com.cb.basics.R.id.tv_ad_close_message) != null }
        AppHost.await { closeDialog() != null }
        val dialog = closeDialog()!!
        assertEquals("5 seconds more for the reward", dialog.findViewById<TextView>(com.cb.basics.R.id.tv_ad_close_message)!!.text.toString())
        dialog.findViewById<android.view.View>(com.cb.basics.R.id.tv_ad_close)!!.performClick()
        AppHost.await { AppHost.backend.store.adSeconds.containsKey(account.id) }
        assertTrue(main.isFinishing)
    }
}
