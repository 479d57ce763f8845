/*
 * Robolectric tests of the settings screen. settings() signs in, discards the queued main-screen
 * start and builds SettingActivity. The click helper taps a row and then idles the main looper
 * once. Each test then inspects the intents the rows start, the dialogs and toasts they show, the
 * saved preferences, or the backend account. Blocking changes are observed through EventBus, with
 * the test instance itself subscribing to event 9015. An @After step unregisters it, so later
 * tests see no stale subscriber.
 */
package com.cb.mineui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.loginui.LoginsActivity
import com.cb.main.MainActivity
import com.cb.mineui.activity.AboutActivity
import com.cb.mineui.activity.BlackListActivity
import com.cb.mineui.activity.FavLanguageActivity
import com.cb.mineui.activity.LanguageActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.social.AppHost
import com.cb.web.WebActivity
import com.library.common.user.StatusManager
import language.LanguageStore
import com.net.httpworker.entity.Block
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * Removes and returns the oldest activity start still queued on the application, or null if
     * none is queued.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun settings(): SettingActivity {
        AppHost.signIn()
        nextStarted()
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun SettingActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // await with a true condition idles the main looper exactly once.
        AppHost.await { true }
    }

    @Test
    fun pagesOpenFromTheirRows() {
        val settings = settings()
        settings.click(R.id.rl_privacy_policy)
        // The web pages are addressed under the backend's base URL that AppHost set for the app.
        assertEquals(AppHost.backend.url() + "h5/privacy_policy.html", nextStarted().getStringExtra("webUrl"))
        settings.click(R.id.rl_terms_service)
        assertEquals(AppHost.backend.url() + "h5/terms_of_service.html", nextStarted().getStringExtra("webUrl"))
        settings.click(R.id.rl_security)
        val safe = nextStarted()
        assertEquals(WebActivity::class.java.name, safe.component!!.className)
        assertTrue(safe.getStringExtra("webUrl")!!.endsWith("/new_h5/#/safe_center"))
        settings.click(R.id.rl_about)
        assertEquals(AboutActivity::class.java.name, nextStarted().component!!.className)
        settings.click(R.id.rl_share)
        val share = nextStarted()
        // Share goes through a chooser; the text of the wrapped intent is the backend's share URL.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(AppHost.backend.url() + "share/", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        settings.click(R.id.rl_rate_app)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Filled by onEvent while this instance is registered. Only blockedUsersPageAndUnblock
     * registers it.
     */
    private val blocks = ArrayList<Block>()

    @Subscribe
    fun onEvent(event: EventMessage) {
        // Only code 9015 is collected, and its data is cast to Block.
        if (event.code == 9015) blocks.add(event.data as Block)
    }

    @After
    fun unregister() {
        // The isRegistered check keeps unregister from being called on tests that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** ME5: the blocked users, a page at a time; a row's control unblocks its user and blocks again (event 9015 each time); back closes. */
    @Test
    fun blockedUsersPageAndUnblock() {
        val settings = settings()
        val account = AppHost.backend.account(UserSession.getInstance().uid.toLong())
        (1001L..1012L).forEach { account.blocked.add(it) }
        EventBus.getDefault().register(this)
        settings.click(R.id.rl_blacklist)
        val page = AppHost.open(BlackListActivity::class.java)
        val rows = page.recyclerView
        // The first page is expected to hold 10 rows.
        AppHost.await { rows.adapter!!.itemCount == 10 }
        page.refreshLayout.autoLoadMore()
        // Advancing the paused main looper's clock by 100 ms on each pass lets delayed posts run,
        // until all 12 rows are present.
        AppHost.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows.adapter!!.itemCount == 12 }
        fun row(id: Int) = rows.getChildAt(0).findViewById<TextView>(id)
        assertEquals("Anchor1", row(R.id.tv_name).text.toString())
        assertEquals("Unblock", row(R.id.tv_block).text.toString())
        row(R.id.tv_block).performClick()
        AppHost.await { blocks.size == 1 && row(R.id.tv_block).text.toString() == "Block" }
        // The first event must carry uid "1001" with block false.
        assertEquals("1001" to false, blocks[0].uid to blocks[0].block)
        assertFalse(1001L in account.blocked)
        row(R.id.tv_block).performClick()
        AppHost.await { blocks.size == 2 && row(R.id.tv_block).text.toString() == "Unblock" }
        // Tapping again must send block true and put 1001 back in the backend's list.
        assertTrue(blocks[1].block && 1001L in account.blocked)
        page.toolBarBackLayout.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun topUpSwitchIsKept() {
        val settings = settings()
        val status = settings.findViewById<TextView>(R.id.switch_status_tv)
        // The top-up switch starts out open.
        assertEquals(settings.getString(R.string.open), status.text.toString())
        settings.click(R.id.iv_top_switch)
        // The stored key reads false after the tap. Its default of true would be returned if the
        // key were absent.
        assertFalse(StatusManager.instance.prefs.getBoolean("message_top_up", true))
        assertEquals(settings.getString(R.string.close), status.text.toString())
    }

    @Test
    fun logOutAndDeleteAccount() {
        var settings = settings()
        settings.click(R.id.logout)
        // Logging out clears the session token and starts the login screen.
        assertNull(UserSession.getInstance().token)
        assertEquals(LoginsActivity::class.java.name, nextStarted().component!!.className)

        val account = AppHost.signIn()
        nextStarted()
        // The login type is stored before the settings page is built.
        UserSession.getInstance().prefs.putInt("login_type", 5)
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.click(R.id.rl_account_cancel)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Confirming without ticking the rule check shows a toast instead of closing the account.
        assertEquals(settings.getString(R.string.str_please_check_rule), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.iv_check)!!.performClick()
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        AppHost.await { UserSession.getInstance().token == null }
        // After ticking and confirming, the token is cleared and the backend account is marked
        // closed.
        assertTrue(account.closed)
        assertEquals(LoginsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun appLanguageRestartsMain() {
        val settings = settings()
        settings.click(R.id.rl_language)
        val language = AppHost.open(LanguageActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Position 1 is expected to be Spanish, saved as "es".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        language.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("es", LanguageStore.getSavedLanguage(language).language)
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Main is restarted with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun favouriteLanguageIsSavedAndShown() {
        val settings = settings()
        settings.click(R.id.rl_fav_language)
        val fav = AppHost.open(FavLanguageActivity::class.java)
        val list = fav.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously, so the test waits for at least one item before laying it
        // out.
        AppHost.await { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Position 2 is expected to be Portuguese, stored on the backend as "pt".
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        fav.findViewById<View>(R.id.btn_save).performClick()
        // saved, and the app switches to that language: main starts again
        AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("pt", AppHost.backend.account(UserSession.getInstance().uid.toLong()).favLanguage)
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A newly built settings page shows the saved favourite language by its own name.
        assertEquals("português", again.findViewById<TextView>(R.id.fav_language_tv).text.toString())
    }
}
