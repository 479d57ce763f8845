/*
 * Tests the games tab of MainActivity against the test backend: the hot games list, the my-games
 * section that appears once a game has been opened and the tab refreshed, and a refresh that still
 * ends when every request fails. openGamesTab must run first, because names and pullToRefresh read
 * the games view it stores.
 */
package com.cb.gamekit

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.main.MainActivity
import com.cb.social.AppHost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import db.UrlConfig
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openGamesTab; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var games: View

    /** Opens the main screen (signed in already) and its games tab. */
    private fun openGamesTab() {
        val main = AppHost.open(MainActivity::class.java)
        main.bottomBinding.rlGame.performClick()
        // The fragment is attached after the tab click, so this waits until it exists and has a
        // view.
        AppHost.await { main.supportFragmentManager.fragments.any { it is GameFragment && it.view != null } }
        games = main.supportFragmentManager.fragments.first { it is GameFragment }.requireView()
    }

    private fun names(id: Int): List<String> {
        val list = games.findViewById<RecyclerView>(id)
        // Measuring with zero specs (unspecified) and laying out at 1000 by 3000 gives the
        // RecyclerView a size, so it creates child rows that can be read; without it childCount
        // can stay 0.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_game_name).text.toString() }
    }

    private fun pullToRefresh(): SmartRefreshLayout {
        val refresh = games.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        // Advances the main looper's clock by two seconds so the delayed work that autoRefresh
        // posts gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return refresh
    }

    @Test
    fun hotGamesShownAndNoMyGamesYet() {
        AppHost.signIn()
        openGamesTab()
        // The backend offers four hot games; my games start empty, so that section is hidden.
        AppHost.await { games.findViewById<RecyclerView>(R.id.hot_game_recycler).adapter!!.itemCount == 4 }
        assertEquals(listOf("Ludo", "Lucky Wheel", "Fruit Slots", "Bingo"), names(R.id.hot_game_recycler))
        assertEquals(View.GONE, games.findViewById<View>(R.id.my_game_layout).visibility)
    }

    @Test
    fun openingAGameReportsItAndOpensItsPage() {
        AppHost.signIn()
        openGamesTab()
        val hot = games.findViewById<RecyclerView>(R.id.hot_game_recycler)
        AppHost.await { hot.adapter!!.itemCount == 4 }
        // Called only for its layout, so the view holder at position 1 exists before it is
        // clicked.
        names(R.id.hot_game_recycler)
        // Position 1 is Lucky Wheel, the second name in the hot list.
        hot.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.await { true }
        val page = AppHost.open(GameNewWebActivity::class.java)
        // The page URL is the backend's base URL plus the game's path.
        assertEquals(AppHost.backend.url() + "h5/games/wheel.html", page.intent.getStringExtra("url"))
        // the visit is reported: after a refresh the game is among my games
        pullToRefresh()
        AppHost.await { games.findViewById<RecyclerView>(R.id.my_game_recycler).adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, games.findViewById<View>(R.id.my_game_layout).visibility)
        assertEquals(listOf("Lucky Wheel"), names(R.id.my_game_recycler))
    }

    @Test
    fun aFailedRefreshStillEnds() {
        AppHost.signIn()
        // nothing answers at this address: every request of the games tab fails
        val closedPort = ServerSocket(0).use { it.localPort }
        UrlConfig.apiBaseUrl = "http://127.0.0.1:$closedPort/"
        // The shared client is rebuilt after the base URL changes, so the tab's requests go to the
        // closed port.
        ApiClient.instance = ApiClient()
        try {
            openGamesTab()
            val refresh = pullToRefresh()
            // RefreshState.None means the refresh has finished even though its requests failed.
            AppHost.await { refresh.state == RefreshState.None }
            assertEquals(0, games.findViewById<RecyclerView>(R.id.hot_game_recycler).adapter!!.itemCount)
        } finally {
            UrlConfig.apiBaseUrl = AppHost.backend.url()
            ApiClient.instance = ApiClient()
        }
    }
}
