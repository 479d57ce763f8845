package com.cb.matching

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.cb.main.MainActivity
import com.cb.social.AppHost
import com.library.common.user.ConfigCenter
import com.cb.videocall.activity.CallActivity
import com.ui.view.rollingtextview.RollingTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MatchSearchingActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private lateinit var main: MainActivity

    /** Signs in, opens the match tab and starts a match; returns the searching page it opens. */
    private fun startMatching(prepare: (backend.StubBackend.Account) -> Unit = {}): MatchSearchingActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        AppHost.signIn(prepare)
        main = AppHost.open(MainActivity::class.java)
        AppHost.await { ConfigCenter.officialId.isNotEmpty() }
        main.bottomBinding.rlConstellation.performClick()
        AppHost.await { main.supportFragmentManager.fragments.any { it is MatchFragment && it.view != null } }
        return matchAgain()
    }

    /** Starts a match from the match tab; returns the searching page. */
    private fun matchAgain(): MatchSearchingActivity {
        // the start area takes one tap in 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.supportFragmentManager.fragments.first { it is MatchFragment }.requireView().findViewById<View>(R.id.csl_root).performClick()
        return AppHost.open(MatchSearchingActivity::class.java)
    }

    private fun count(searching: Activity) = searching.findViewById<RollingTextView>(R.id.girl_num_tv).text.toString()

    @Test
    fun othersSeeTheCountThenTheMatchedAnchor() {
        val searching = startMatching()
        // five anchors of the stand-in backend are online
        AppHost.await { count(searching) == "5" }
        // the backend's rolling lines (its config)
        val lines = searching.findViewById<android.widget.ViewFlipper>(R.id.tv_bottom_text)
        assertEquals(2, lines.childCount)
        assertEquals("Looking for someone to talk to", (lines.currentView as TextView).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Lina", dialog.findViewById<TextView>(R.id.tv_anchor_name)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_call)!!.performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals("200001", call.getStringExtra("anchor_id"))
    }

    @Test
    fun vipCallsTheMatchedAnchorAtOnce() {
        val searching = startMatching { it.vip = true }
        AppHost.await { shadowOf(app).peekNextStartedActivity() != null }
        val call = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        assertEquals("200001", call.getStringExtra("anchor_id"))
        assertEquals("0", count(searching))
    }

    @Test
    fun closeAndHangUpEndIt() {
        val first = startMatching()
        AppHost.await { count(first) == "5" }
        first.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(first.isFinishing)
        // the matched anchor's dialog does not come up on the closed page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.tv_anchor_name) != null })
        val second = matchAgain()
        second.findViewById<View>(R.id.iv_hang_up).performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun goingToTheBackgroundEndsIt() {
        val searching = startMatching()
        assertFalse(searching.isFinishing)
        // the host stops every activity of the app, as when the user leaves it
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        for (activity in monitor.getActivitiesInStage(Stage.RESUMED).toList()) instrumentation.callActivityOnPause(activity)
        for (activity in monitor.getActivitiesInStage(Stage.PAUSED).toList()) instrumentation.callActivityOnStop(activity)
        assertTrue(searching.isFinishing)
    }

    @Test
    fun aFailedMatchTellsWhyAndCloses() {
        startMatching().finish()
        // the backend forgets the session: the next match is refused
        AppHost.backend.reset()
        val searching = matchAgain()
        AppHost.await { searching.isFinishing }
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast())
    }
}
