package com.cb.matching

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.main.MainActivity
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MatchHistoryActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun emptyUntilAMatchThenRefreshShowsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        AppHost.signIn()
        val main = AppHost.open(MainActivity::class.java)
        main.bottomBinding.rlConstellation.performClick()
        AppHost.await { main.supportFragmentManager.fragments.any { it is MatchFragment && it.view != null } }
        val tab = main.supportFragmentManager.fragments.first { it is MatchFragment }.requireView()

        tab.findViewById<View>(R.id.iv_match_history).performClick()
        val history = AppHost.open(MatchHistoryActivity::class.java)
        assertEquals("Match history", history.findViewById<TextView>(R.id.toolBarTitle).text.toString())
        val refresh = history.findViewById<View>(R.id.tv_refresh)
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.await { refresh.isShown }
        assertEquals(View.GONE, list.visibility)

        // a match (the searching page gets the anchors), then the empty view's refresh button
        tab.findViewById<View>(R.id.csl_root).performClick()
        val searching = AppHost.open(MatchSearchingActivity::class.java)
        AppHost.await { searching.findViewById<com.ui.view.rollingtextview.RollingTextView>(R.id.girl_num_tv).text.toString() == "5" }
        searching.findViewById<View>(R.id.iv_close).performClick()
        refresh.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppHost.await { list.isShown && list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Lina"), names(list))
        assertEquals(View.GONE, (refresh.parent as View).visibility)
    }
}
