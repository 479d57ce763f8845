/*
 * Robolectric tests of the 8503 reward-ad pop-up, covering the ad that plays when it is declined
 * and the confirmation that guards an early close of the reward video. Each test opens the main
 * screen through StoreTestHost, shows code 8503 through DialogDispatcher and taps the dialog's
 * views. The results are then read from the stub backend's store, where adSeconds is keyed by
 * account id and declines holds "code:answer" strings. Ad callbacks are posted with delays, so the
 * waits use awaitTimed, which moves the main looper's clock 100 ms per check.
 */
package com.cb.storeui

import android.app.Activity
import android.os.Looper
import android.view.View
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
import com.anythink.rewardvideo.api.RewardVideoAdActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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
        // Success is the backend holding a seconds entry for this account, which happens only once
        // the interstitial has played and closed.
        awaitTimed { AppHost.backend.store.adSeconds.containsKey(account.id) }
        // By then the pop-up itself has been dismissed, not just hidden behind the ad.
        assertEquals(null, shown<WatchAd8503Dialog>())
    }

    /** The gate shows VIP members no ad: nothing plays, nothing is reported. */
    @Test
    fun gateShowsVipMembersNoAd() {
        val account = StoreTestHost.openMainAsVip()
        DialogDispatcher.showDialogForCode(null, "8503")
        click(awaitShown<WatchAd8503Dialog>().requireView().findViewById(R.id.close_btn))
        // The decline is still recorded with the "ad" answer for a VIP member, so the gate itself
        // must be what suppresses the ad.
        awaitTimed { AppHost.backend.store.declines == listOf("8503:ad") }
        // Gives the looper one more 100 ms step, so that an ad report posted late would already
        // have landed before its absence is asserted.
        awaitTimed { true }
        assertFalse(AppHost.backend.store.adSeconds.containsKey(account.id))
    }

    /** ST7: the reward video's close control asks first: "keep watching" goes on to the reward; "close" ends it unrewarded and reports its seconds. */
    @Test
    fun earlyCloseAsksFirst() {
        val account = openMain()
        DialogDispatcher.showDialogForCode(null, "8503")
        val view = awaitShown<WatchAd8503Dialog>().requireView()
        val progress = view.findViewById<TextView>(R.id.tv_progress)
        // The counter starts at "0 / 5" before any ad is watched.
        AppHost.await { progress.text.toString() == "0 / 5" }
        // Waits 600 ms of real time and taps "watch ad", then waits for the start recorded on the
        // main screen and opens the reward video. It moves the looper clock by after seconds and
        // sleeps 1100 ms of real time. It then taps the view tagged "close" and returns the ad
        // with the newest dialog. idleFor moves only the looper's clock, while the sleeps pass
        // real time.
        fun askToClose(after: Long): Pair<Activity, android.app.Dialog> {
            Thread.sleep(600)
            click(view.findViewById(R.id.btn_watch_ad))
            awaitTimed { shadowOf(main).peekNextStartedActivity() != null }
            val ad = AppHost.open(RewardVideoAdActivity::class.java)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(after))
            Thread.sleep(1100)
            ad.window.decorView.findViewWithTag<View>("close").performClick()
            AppHost.await { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ad to ShadowDialog.getLatestDialog()
        }
        // After 2 s, the expected message counts 3 s more, so the reward needs 5 s here (2 + 3).
        val (ad, dialog) = askToClose(2)
        assertEquals("3 seconds more for the reward", dialog.findViewById<TextView>(com.cb.basics.R.id.tv_ad_close_message)!!.text.toString())
        dialog.findViewById<View>(com.cb.basics.R.id.tv_ad_keep)!!.performClick()
        // "Keep watching" runs the ad to its reward, so the counter moves to "1 / 5" and the ad
        // activity finishes.
        awaitTimed { progress.text.toString() == "1 / 5" }
        assertTrue(ad.isFinishing)
        assertEquals(20, account.diamonds)
        // the watched seconds, on the device's clock, are reported as the ad closes
        awaitTimed { (AppHost.backend.store.adSeconds[account.id] ?: 0) >= 1 }
        // The value is kept so that the second, unrewarded close can be shown to raise it.
        val watched = AppHost.backend.store.adSeconds[account.id]!!

        // This time the close is confirmed after 1 s, before the reward is due.
        val (ad2, dialog2) = askToClose(1)
        dialog2.findViewById<View>(com.cb.basics.R.id.tv_ad_close)!!.performClick()
        assertTrue(ad2.isFinishing)
        awaitTimed { AppHost.backend.store.adSeconds[account.id]!! > watched }
        // One more clock step, so that a late reward would show before the counter and diamonds
        // are checked as unchanged.
        awaitTimed { true }
        assertEquals("1 / 5", progress.text.toString())
        assertEquals(20, account.diamonds)
    }
}
