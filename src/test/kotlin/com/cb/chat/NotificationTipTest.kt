/*
 * Checks the tip that appears on the conversation list when app notifications are off: it must
 * show, its button must open the system notification settings for this package, and once closed it
 * must stay hidden across a pause and resume. Notifications are turned off before the tab opens so
 * the fragment sees them off.
 */
package com.cb.chat

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.cb.im.ImHost
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTipTest {
    /** IM5: with notifications off the tip shows; it opens the settings; closed, it stays hidden for the day. */
    @Test
    fun tipOpensSettingsAndClosesForTheDay() {
        val app = RuntimeEnvironment.getApplication()
        ImHost.signInToMain()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val conversations = ImHost.openMessageTab().conversationFragment.requireView()
        val tip = conversations.findViewById<View>(R.id.open_notification_layout)
        AppHost.await { tip.visibility == View.VISIBLE }

        conversations.findViewById<View>(R.id.btn_open_notification).performClick()
        val settings = shadowOf(app).nextStartedActivity
        // This is the action behind Settings.ACTION_APP_NOTIFICATION_SETTINGS, with the package
        // passed in the Settings.EXTRA_APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))

        conversations.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(View.GONE, tip.visibility)
        // Notifications are still off here, so only the earlier close keeps the tip hidden after
        // the screen resumes.
        ImHost.mainController.pause().resume()
        assertEquals(View.GONE, tip.visibility)
    }
}
