package com.cb.matching

import android.Manifest
import android.app.Application
import android.view.TextureView
import android.view.View
import android.widget.TextView
import com.cb.router.provider.DialogProvider
import com.cb.router.service.store.IDialogService
import com.cb.main.MainActivity
import com.cb.social.AppHost
import com.library.common.user.ConfigCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MatchFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var match: View

    /** Signs in (camera and microphone allowed unless said otherwise), opens the main screen and its match tab. */
    private fun openMatchTab(granted: Boolean = true, prepare: (backend.StubBackend.Account) -> Unit = {}) {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        AppHost.signIn(prepare)
        main = AppHost.open(MainActivity::class.java)
        // the backend's config (its words) has arrived
        AppHost.await { ConfigCenter.officialId.isNotEmpty() }
        main.bottomBinding.rlConstellation.performClick()
        AppHost.await { main.supportFragmentManager.fragments.any { it is MatchFragment && it.view != null } }
        match = main.supportFragmentManager.fragments.first { it is MatchFragment }.requireView()
    }

    private fun chooseGender(name: String) {
        match.findViewById<View>(R.id.ll_choose_gender).performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val row = when (name) {
            "Male" -> R.id.ll_gender_male
            "Female" -> R.id.ll_gender_female
            else -> R.id.ll_gender_both
        }
        dialog.findViewById<View>(row)!!.performClick()
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        AppHost.await { true }
    }

    /** The pop codes the store was asked to show, through the dialog provider. */
    private val popCodes = mutableListOf<String>()

    private fun recordPopCodes() {
        DialogProvider.service = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IDialogService::class.java)) { _, method, _ ->
            popCodes.add(method.name.removePrefix("show")); null
        } as IDialogService
    }

    private fun vipDialogShown(): Boolean = "8001" in popCodes

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun cameraPreviewThenStartMatching() {
        openMatchTab { AppHost.backend.im.matchingBottomWord = "[\"Say hi to someone new\",\"Be kind\"]" }
        assertEquals("Say hi to someone new", match.findViewById<TextView>(R.id.tv_start_tips).text.toString())
        val camera = match.findViewById<android.widget.FrameLayout>(R.id.fl_camera_container)
        assertEquals(1, camera.childCount)
        assertTrue(camera.getChildAt(0) is TextureView)
        assertEquals("Both", match.findViewById<TextView>(R.id.tv_gender_name).text.toString())
        match.findViewById<View>(R.id.csl_root).performClick()
        assertEquals(MatchSearchingActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun maleOrFemaleNeedsVip() {
        openMatchTab()
        recordPopCodes()
        chooseGender("Male")
        assertEquals("Male", match.findViewById<TextView>(R.id.tv_gender_name).text.toString())
        assertTrue(vipDialogShown())
        popCodes.clear()
        match.findViewById<View>(R.id.csl_root).performClick()
        AppHost.await { true }
        assertTrue(vipDialogShown())
        assertNull(nextStarted())
    }

    @Test
    fun vipChoosesFemaleAndMatches() {
        openMatchTab { it.vip = true }
        recordPopCodes()
        chooseGender("Female")
        assertEquals("Female", match.findViewById<TextView>(R.id.tv_gender_name).text.toString())
        assertTrue("8001" !in popCodes)
        match.findViewById<View>(R.id.csl_root).performClick()
        assertEquals(MatchSearchingActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun withoutPermissionItAsksAndOnlyTells() {
        openMatchTab(granted = false)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        assertEquals(0, match.findViewById<android.widget.FrameLayout>(R.id.fl_camera_container).childCount)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().action)
        match.findViewById<View>(R.id.csl_root).performClick()
        assertEquals(app.getString(R.string.str_permission_tips), ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
    }

    @Test
    fun anEmptyTipListKeepsTheDefaultTip() {
        openMatchTab { AppHost.backend.im.matchingBottomWord = "[]" }
        assertEquals(app.getString(R.string.str_match_start_tips), match.findViewById<TextView>(R.id.tv_start_tips).text.toString())
    }
}
