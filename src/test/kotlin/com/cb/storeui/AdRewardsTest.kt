package com.cb.storeui

import app.dialog.click.DialogDispatcher
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.awaitShown
import com.cb.storeui.StoreTestHost.awaitTimed
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.openMain
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.dialog.LookAdGetCoinDialog
import com.cb.storeui.dialog.LookAdGetVipDialog
import com.cb.storeui.dialog.WatchAd8503Dialog
import com.cb.storeui.dialog.WatchAd8504Dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRewardsTest {

    /** ST2: 8501 shows the progress of the ads for coins; a watched ad is reported and the progress refreshed. */
    @Test
    fun watchingAnAdForCoinsFillsTheProgress() {
        val account = openMain()
        DialogDispatcher.showDialogForCode(null, "8501")
        val dialog = awaitShown<LookAdGetCoinDialog>()
        val view = dialog.requireView()
        val progress = view.findViewById<android.widget.TextView>(R.id.progress_tv)
        AppHost.await { progress.text.toString() == "Progress: 0%" }
        assertEquals("5 videos to watch", view.findViewById<android.widget.TextView>(R.id.total_count_tv).text.toString())
        click(view.findViewById(R.id.look_ad_btn))
        awaitTimed { progress.text.toString() == "Progress: 20%" }
        // one ad, one credit (the reward, not the close as well)
        awaitTimed { true }
        assertEquals(20, account.diamonds)
    }

    /** ST2: 8502 is the same for VIP: the last ad of the ten makes the user VIP. */
    @Test
    fun watchingAdsForVipMakesTheUserVip() {
        val account = openMain()
        DialogDispatcher.showDialogForCode(null, "8502")
        val view = awaitShown<LookAdGetVipDialog>().requireView()
        val progress = view.findViewById<android.widget.TextView>(R.id.progress_tv)
        for (watched in 1..10) {
            click(view.findViewById(R.id.look_ad_btn))
            awaitTimed { progress.text.toString() == "Progress: ${watched * 10}%" }
        }
        assertTrue(account.vip)
    }

    /** ST3: 8503 shows the reward, the balance and the progress; a rewarded ad credits once it closes. */
    @Test
    fun rewardAdForCoins() {
        val account = openMain { it.diamonds = 7 }
        DialogDispatcher.showDialogForCode(null, "8503")
        val dialog = awaitShown<WatchAd8503Dialog>()
        val view = dialog.requireView()
        val text = { id: Int -> view.findViewById<android.widget.TextView>(id).text.toString() }
        AppHost.await { text(R.id.tv_progress) == "0 / 5" && text(R.id.tv_coin_num).endsWith(" 7") }
        assertEquals("Watch 5 video +20 gold coins ", text(R.id.tv_ad_reward_desc))
        click(view.findViewById(R.id.btn_watch_ad))
        awaitTimed { text(R.id.tv_progress) == "1 / 5" }
        assertEquals(27, account.diamonds)
    }

    /** ST3: once the day's ads for coins are used up, 8503 hands over to 8504 and closes. */
    @Test
    fun usedUpAdsHandOverTo8504() {
        openMain()
        DialogDispatcher.showDialogForCode(null, "8503")
        val view = awaitShown<WatchAd8503Dialog>().requireView()
        val progress = view.findViewById<android.widget.TextView>(R.id.tv_progress)
        for (watched in 1..4) {
            click(view.findViewById(R.id.btn_watch_ad))
            awaitTimed { progress.text.toString() == "$watched / 5" }
            // a tap within 500 ms of the last is ignored
            Thread.sleep(600)
        }
        click(view.findViewById(R.id.btn_watch_ad))
        awaitTimed { shown<WatchAd8504Dialog>() != null }
        awaitTimed { shown<WatchAd8503Dialog>() == null }
    }
}
