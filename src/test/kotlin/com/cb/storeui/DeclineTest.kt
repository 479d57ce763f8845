/*
 * Robolectric tests of where declining a store pop-up leads. The backend's answer, recorded in its
 * declines list as "code:answer", decides the outcome: the VIP store for non-VIP users, the coin
 * store for VIP members, or an interstitial ad. Only the first test registers this instance on the
 * default EventBus, so it collects SourceEvent sources only there. The @After hook removes the
 * subscriber so that it cannot receive events in later tests. started() peeks at the application's
 * next started activity without consuming it.
 */
package com.cb.storeui

import androidx.core.os.bundleOf
import app.advert.impl.AdConfig
import app.dialog.click.DialogDispatcher
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.awaitShown
import com.cb.storeui.StoreTestHost.awaitTimed
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.openMain
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.activity.DiamondsStoreActivity
import com.cb.storeui.activity.VipStoreActivity
import com.cb.storeui.card.CardRewardsDialog
import com.cb.storeui.dialog.InsufficientBalanceDialog
import com.cb.storeui.dialog.UnLocking9001Dialog
import com.cb.storeui.dialog.WatchAd8503Dialog
import event.SourceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeclineTest {
    /**
     * Sources in arrival order. The list also accepts nulls, although the assertion below expects
     * the text "null".
     */
    private val sources = ArrayList<String?>()

    @Subscribe
    fun onSource(event: SourceEvent) {
        sources.add(event.source)
    }

    @After
    fun unregister() {
        // The guard is needed because only one test registers; the others reach this hook
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Returns null when no activity start has been recorded.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className

    /** ST5: "no thanks" on 9001 closes it, and the server's answer (VIP for a non-VIP user) opens the VIP store. */
    @Test
    fun noThanksLeadsToTheVipStore() {
        openMain()
        EventBus.getDefault().register(this)
        // 9001 is given the anchor and message it is about.
        DialogDispatcher.showDialogForCode(bundleOf("anchorId" to "1001", "messageId" to "m1"), "9001")
        val view = awaitShown<UnLocking9001Dialog>().requireView()
        click(view.findViewById(R.id.no_thank_btn))
        AppHost.await { started() == VipStoreActivity::class.java.name }
        // Exactly one SourceEvent arrives, and its source is the four-letter string "null", not a
        // null value.
        assertEquals(listOf("null"), sources)
        assertEquals(null, shown<UnLocking9001Dialog>())
        // Only this single decline, tagged with the "vip" answer, is recorded.
        assertEquals(listOf("9001:vip"), AppHost.backend.store.declines)
    }

    /** ST5: a VIP member's decline leads to the coin store instead. */
    @Test
    fun vipMembersAreLedToTheCoinStore() {
        StoreTestHost.openMainAsVip()
        DialogDispatcher.showDialogForCode(bundleOf("anchorId" to "1001", "messageId" to "m1"), "9001")
        click(awaitShown<UnLocking9001Dialog>().requireView().findViewById(R.id.no_thank_btn))
        // The same tap, with the VIP answer, starts DiamondsStoreActivity instead.
        AppHost.await { started() == DiamondsStoreActivity::class.java.name }
    }

    /** ST5: closing 8503 is declined with an ad: the server's gate lets the interstitial play. */
    @Test
    fun closingTheRewardAdPopUpShowsAnAd() {
        openMain()
        DialogDispatcher.showDialogForCode(null, "8503")
        click(awaitShown<WatchAd8503Dialog>().requireView().findViewById(R.id.close_btn))
        // Both conditions must hold in the same check: the decline was recorded and the pop-up was
        // closed.
        awaitTimed { AppHost.backend.store.declines == listOf("8503:ad") && shown<WatchAd8503Dialog>() == null }
    }

    /** ST5: closing 8201 is declined with an ad (the server's answer): the interstitial plays; with none ready, the card rewards dialog shows. */
    @Test
    fun closingTheLowBalancePopUpShowsAnAdOrTheCardRewards() {
        val account = openMain()
        DialogDispatcher.showDialogForCode(null, "8201")
        click(awaitShown<InsufficientBalanceDialog>().requireView().findViewById(R.id.iv_close))
        // The reported ad seconds show that the interstitial played, so the card rewards fallback
        // must not appear.
        awaitTimed { AppHost.backend.store.adSeconds.containsKey(account.id) && shown<InsufficientBalanceDialog>() == null }
        assertEquals(null, shown<CardRewardsDialog>())
        // With the interstitial ad units cleared, the next decline has no ad to play and falls
        // back to the card rewards dialog.
        AdConfig.interstitialAdUnitIds = null
        DialogDispatcher.showDialogForCode(null, "8202")
        click(awaitShown<InsufficientBalanceDialog>().requireView().findViewById(R.id.iv_close))
        awaitShown<CardRewardsDialog>()
        // Both declines were recorded in order, each with the "ad" answer, whichever way they
        // ended.
        assertEquals(listOf("8201:ad", "8202:ad"), AppHost.backend.store.declines)
    }
}
