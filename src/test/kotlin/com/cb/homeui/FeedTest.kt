/*
 * Robolectric tests of the home tab, run against AppHost's backend. openHome signs in and lets a
 * test change the backend before MainActivity opens. It then finds the FeedParentFragment and the
 * FeedFragment nested two fragment levels below it, and closes the daily box's guide dialog. It
 * sets the main, parent and feed fields, so every test calls it first and then acts through views,
 * touch events or the EventBus, polling with AppHost.await.
 */
package com.cb.homeui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import backend.StubBackend
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.homeui.adapter.FeedDataAdapter
import com.cb.main.MainActivity
import com.cb.social.AppHost
import com.net.httpworker.entity.anchor.AnchorBean
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * Set by openHome; reading them before it has run throws.
     */
    private lateinit var main: MainActivity
    private lateinit var parent: FeedParentFragment
    private lateinit var feed: FeedFragment

    /** Signs in and opens the home tab: the country bar and the feed inside it. */
    private fun openHome(prepare: (backend.StubBackend) -> Unit = {}) {
        AppHost.signIn()
        // Runs after sign-in but before MainActivity opens, so anchors or broadcasts it adds are
        // in place for the feed's first load.
        prepare(AppHost.backend)
        main = AppHost.open(MainActivity::class.java)
        parent = main.supportFragmentManager.fragments.filterIsInstance<FeedParentFragment>().single()
        // Nested fragments attach after the activity opens, so the lookup is polled until the
        // inner first fragment is a FeedFragment.
        AppHost.await { parent.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() is FeedFragment }
        feed = parent.childFragmentManager.fragments.first().childFragmentManager.fragments.first() as FeedFragment
        // a first visit opens the daily box's guide: close it
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_close) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close)!!.performClick()
    }

    private fun anchors(): List<AnchorBean> = (feed.viewBinding.recyclerView.adapter as FeedDataAdapter).list

    /**
     * Measuring with 0 (unspecified) and laying out at 2000 by 100 makes the RecyclerView create
     * its chip views; without that, findViewHolderForAdapterPosition returns null.
     */
    private fun countryChips(): RecyclerView = parent.viewBinding.countryRecyclerview.apply { measure(0, 0); layout(0, 0, 2000, 100) }

    @Test
    fun countriesAndTheirAnchors() {
        openHome()
        AppHost.await { anchors().isNotEmpty() }
        assertEquals(3, countryChips().adapter!!.itemCount)
        // the first country (BR) until the user picks one
        assertEquals(AppHost.backend.anchors.filter { it.country == "BR" }.map { it.id }.sorted(), anchors().map { it.id }.sorted())
        // another chip reloads the list for its country
        countryChips().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // all is also true on an empty list, so the size check after it is what shows that the US
        // list has loaded.
        AppHost.await { anchors().all { a -> AppHost.backend.anchors.first { it.id == a.id }.country == "US" } }
        assertEquals(4, anchors().size)
    }

    /** Drags the list by dy pixels as a finger does (down: pull to refresh; up: pull to load more), the clock moving on. */
    private fun drag(dy: Float) {
        val layout = feed.viewBinding.refreshLayout
        val x = layout.width / 2f
        // A downward drag starts 10 px below the top edge, an upward one 10 px above the bottom
        // edge.
        val y = if (dy > 0) 10f else layout.height - 10f
        val start = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..20) {
            // Before each of the 20 moves the main looper advances by 16 ms, so event times grow;
            // with dy = -1500 the finger moves 75 px per step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            layout.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0))
    }

    /**
     * Each poll first advances the main looper's clock by 100 ms, so work posted with a delay can
     * run before the condition is read.
     */
    private fun awaitTimed(condition: () -> Boolean) = AppHost.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** F2: pulled up twice, the list loads the next pages (only new anchors, in order); pulled down twice, page one again; event 9015 refreshes it. */
    @Test
    fun dragsLoadMoreAndRefreshAndEventRefreshes() {
        openHome { backend ->
            for (i in 13..25) backend.anchors.add(StubBackend.Anchor().apply { id = 1000 + i; nickname = "Anchor$i"; online = 3 })
            // 13 anchors with ids 1013 to 1025 are added and every anchor is set to BR, so the
            // first country's feed holds them all: 25 in total, as the waits below expect.
            backend.anchors.forEach { it.country = "BR" }
        }
        AppHost.await { anchors().size == 10 }
        drag(-1500f)
        // Pages hold 10, so the list grows to 10, then 20, then 25 with the last, short page.
        awaitTimed { anchors().size == 20 }
        drag(-1500f)
        awaitTimed { anchors().size == 25 }
        // each page appended in its order (online first, then by id), none twice
        assertEquals(AppHost.backend.anchors.sortedWith(compareBy({ -it.online }, { it.id })).map { it.id }, anchors().map { it.id })
        for (gone in anchors().take(2)) {
            AppHost.backend.anchors.removeIf { it.id == gone.id }
            // After each anchor is removed the list is pulled down; the refresh must bring back
            // only page one, 10 items, without that anchor.
            drag(5000f)
            awaitTimed { anchors().size == 10 && anchors().none { it.id == gone.id } }
        }
        // an event 9015 (a block) refreshes the list from page one
        val first = anchors()[0].id
        AppHost.backend.anchors.removeIf { it.id == first }
        EventBus.getDefault().post(EventMessage(9015))
        awaitTimed { anchors().none { it.id == first } }
    }

    @Test
    fun dailyBoxOpensOnceThenCountsDown() {
        openHome()
        AppHost.await { parent.viewBinding.dayBoxStatusTv.text.toString() == parent.getString(R.string.receive) }
        parent.viewBinding.dayBoxBtn.performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_open)?.isEnabled == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open)!!.performClick()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "You got 10 coins" }
        assertEquals(10, AppHost.backend.account(session.UserSession.getInstance().uid.toLong()).diamonds)
        // The countdown starts at one hour; the pattern accepts 01:00:00 or 00:59:50 to 00:59:59,
        // since up to ten seconds may pass before the check.
        AppHost.await { parent.viewBinding.dayBoxStatusTv.text.toString().matches(Regex("00:59:5\\d|01:00:00")) }
    }

    @Test
    fun rankingWeekAndMonth() {
        openHome()
        parent.viewBinding.rankBtn.performClick()
        val rank = AppHost.open(RankActivity::class.java)
        val pager = rank.viewBinding!!.viewPager
        pager.measure(0, 0); pager.layout(0, 0, 1000, 2000)
        AppHost.await {
            // Measured and laid out again on each poll so that pages bound after the data loads
            // get their views; getChildAt(0) is the pager's inner RecyclerView.
            pager.measure(0, 0); pager.layout(0, 0, 1000, 2000)
            ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as? android.view.ViewGroup)
                ?.findViewById<TextView>(R.id.tv_name)?.text?.isNotEmpty() == true
        }
        val best = AppHost.backend.anchors.maxByOrNull { it.weekIncome }!!
        val first = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(best.nickname, first.findViewById<TextView>(R.id.tv_name).text.toString())
        rank.viewBinding!!.tvMonth.performClick()
        assertEquals(1, pager.currentItem)
        assertTrue(rank.viewBinding!!.tvMonth.isSelected)
    }

    @Test
    fun giftBroadcastBannerOpensSuperLikes() {
        openHome { it.broadcasts.add("Mia sent Anchor1 a rose") }
        val banner = feed.viewBinding.broadcastView
        AppHost.await { banner.visibility == View.VISIBLE }
        assertEquals("Mia sent Anchor1 a rose", banner.text.toString())
        banner.performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "Mia sent Anchor1 a rose" }
    }
}
