/*
 * Robolectric tests of the unlock pop-ups 9001, 9002 and 9003. unlockWithCoins registers this
 * instance on the default EventBus and checks the UnlockEvent that the coin button posts. The
 * @After hook removes the subscriber afterwards. The shared bundle gives 9001 and 9002 an anchor,
 * a message id and an empty path, while 9003 gets its own bundle.
 */
package com.cb.storeui

import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialog.click.DialogDispatcher
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.awaitShown
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.openMain
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.dialog.UnLocking9001Dialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.dialog.UnLockingImg9003Dialog
import com.cb.storeui.dialog.WatchAd8503Dialog
import event.UnlockEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    /**
     * Events in the order they are posted; only the coin test fills it.
     */
    private val unlocks = ArrayList<UnlockEvent>()

    /** Stands for the open chat, which unlocks on the event. */
    @Subscribe
    fun onUnlock(event: UnlockEvent) {
        unlocks.add(event)
    }

    @After
    fun unregister() {
        // Only one test registers, so the guard keeps the other tests' teardown from unregistering
        // a subscriber that was never added.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    private val message = bundleOf("anchorId" to "1001", "messageId" to "m7", "path" to "")

    /** ST4: 9001 shows the price, the carousel and the balance; unlock posts the event the chat acts on. */
    @Test
    fun unlockWithCoins() {
        // 45 coins covers the price of 30 that the dialog is expected to show.
        openMain { it.diamonds = 45 }
        EventBus.getDefault().register(this)
        DialogDispatcher.showDialogForCode(message, "9001")
        val view = awaitShown<UnLocking9001Dialog>().requireView()
        val text = { id: Int -> view.findViewById<TextView>(id).text.toString() }
        AppHost.await { text(R.id.tv_price) == "30/coins" && text(R.id.user_coins) == "My coins:45" }
        assertEquals("+10", text(R.id.numcoins))
        click(view.findViewById(R.id.coins_btn))
        // Checked straight after click(), which idles the main looper, so exactly one event must
        // have arrived by then.
        assertEquals(1, unlocks.size)
        assertEquals("unlock_dialog", unlocks[0].action)
        // The payload is the anchorId from the bundle, and messageId is copied through as given.
        assertEquals("1001", unlocks[0].payload)
        assertEquals("m7", unlocks[0].messageId)
        AppHost.await { shown<UnLocking9001Dialog>() == null }
    }

    /** 9002: its second button hands over to the reward ad for coins (8503). */
    @Test
    fun unlockByAdOffersTheRewardAd() {
        openMain()
        DialogDispatcher.showDialogForCode(message, "9002")
        val view = awaitShown<UnLockingAd9002Dialog>().requireView()
        // On 9002 this button leads to the 8503 reward ad, and 9002 itself closes.
        click(view.findViewById(R.id.no_thank_btn))
        awaitShown<WatchAd8503Dialog>()
        AppHost.await { shown<UnLockingAd9002Dialog>() == null }
    }

    /** 9003: the contact's network gives the icon; the close X closes. */
    @Test
    fun unlockContactClosesOnItsX() {
        openMain()
        // path "3" and message "m8" differ from the shared bundle used by the other unlock tests.
        DialogDispatcher.showDialogForCode(bundleOf("anchorId" to "1001", "messageId" to "m8", "path" to "3"), "9003")
        val view = awaitShown<UnLockingImg9003Dialog>().requireView()
        AppHost.await { view.findViewById<TextView>(R.id.tv_price).text.toString() == "30/coins" }
        click(view.findViewById(R.id.btnClose))
        AppHost.await { shown<UnLockingImg9003Dialog>() == null }
    }
}
