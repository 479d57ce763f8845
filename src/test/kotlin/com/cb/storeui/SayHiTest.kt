/*
 * Checks the say-hi pop-up that appears by itself once the main screen opens, without a code being
 * dispatched. The expected anchors are the backend's anchors with online == 3, capped at six. The
 * dialog's count, the toast and the account's greeted set must all match them, and then the dialog
 * closes.
 */
package com.cb.storeui

import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.awaitShown
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.openMain
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.dialog.SayHiDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SayHiTest {
    /** The feed asks for 8603 when new anchors wait for a hello: the dialog lists them and greets them all. */
    @Test
    fun sayHiToTheNewAnchors() {
        val account = openMain()
        val dialog = awaitShown<SayHiDialog>()
        // This list is in the backend's order; when fewer than six anchors wait, the expected
        // count is smaller.
        val waiting = AppHost.backend.anchors.filter { it.online == 3 }.take(6)
        AppHost.await { dialog.requireView().findViewById<android.widget.TextView>(com.cb.main.R.id.tv_new_subtitle_num).text.toString() == "${waiting.size}" }
        click(dialog.requireView().findViewById(com.cb.main.R.id.tv_say_hi))
        AppHost.await { ShadowToast.getTextOfLatestToast() == "Said hi to ${waiting.size} anchors" }
        assertEquals(waiting.map { it.id }.toSet(), account.greeted)
        AppHost.await { shown<SayHiDialog>() == null }
    }
}
