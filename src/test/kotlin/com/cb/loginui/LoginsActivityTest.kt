package com.cb.loginui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.social.AppHost
import com.cb.social.SocialApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginsActivityTest {
    @Test
    fun launcherOpensLoginScreen() {
        val activity = AppHost.launch() as LoginsActivity
        assertTrue(RuntimeEnvironment.getApplication() is SocialApp)
        val b = activity.viewBinding
        for (v in listOf(b.flLoginScroll, b.ivLoginLogo, b.icLoginVisitor, b.ivGoogleLogin, b.ivFbLogin, b.tvPasswordLogin, b.tvPolicy)) {
            assertTrue(v.isShown)
        }
        assertEquals(activity.getString(R.string.login_policy), b.tvPolicy.text.toString())
        // ARouter runs with the app's generated routes
        ARouter.getInstance().build("/login/activity").navigation(activity)
        assertEquals(LoginsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
