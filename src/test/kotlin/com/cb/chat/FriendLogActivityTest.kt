/*
 * Walks the new-friend log screen: two log entries are seeded through ImHost, the log is reached
 * from the Friends tab, then its rows, profile launch and clear-all confirmation are checked.
 * Entries are expected in the order they were logged, and the clear must empty both ImHost's count
 * and the adapter before the empty state shows.
 */
package com.cb.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.ui.FriendLogActivity
import com.cb.im.ImHost
import com.cb.im.ImHost.text
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FriendLogActivityTest {
    /** IM9: the new-friend log lists its entries, a row opens the profile, and the clear button empties it. */
    @Test
    fun logListsOpensAndClears() {
        ImHost.signInToMain()
        ImHost.route("/home/anchor/activity")
        val lina = ImHost.im.addAnchor("Lina")
        val mia = ImHost.im.addAnchor("Mia")
        ImHost.im.logNewFriend(ImHost.account, lina, "Lina is your friend now")
        ImHost.im.logNewFriend(ImHost.account, mia, "Mia is your friend now")
        val tab = ImHost.openMessageTab()
        tab.requireView().findViewById<View>(R.id.tv_tab_friends).performClick()
        // This click is expected to start the log screen; the activity itself is then built by
        // AppHost.open below.
        tab.friendFragment.requireView().findViewById<View>(R.id.friend_new_layout).performClick()
        val log = AppHost.open(FriendLogActivity::class.java)
        val list = log.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { list.childCount == 2 }
        // Lina was logged first, so her entry is the first row.
        assertEquals("Lina", text(list.getChildAt(0), R.id.tv_name))
        assertEquals("Mia is your friend now", text(list.getChildAt(1), R.id.log_tv))

        list.getChildAt(1).performClick()
        val profile = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(mia.id.toInt(), profile.getIntExtra("anchorId", 0))
        // The log marks the profile's origin differently from the Friends tab, which sends
        // "friend".
        assertEquals("friend_log", profile.getStringExtra("source"))

        // The toolbar's right image is the clear button; it asks for confirmation in a dialog
        // whose yes button is tx_yes.
        log.toolBarRightImage.performClick()
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tx_yes) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tx_yes)!!.performClick()
        // Waits on both ImHost's new-friend count and the adapter, so the backend clear and the
        // list refresh are each checked.
        AppHost.await { ImHost.im.newFriendCount(ImHost.account) == 0 && list.adapter!!.itemCount == 0 }
        // With no entries left, the state layout shows its no-content view.
        assertEquals(View.VISIBLE, log.viewBinding!!.stateLayout.noContentView.visibility)
    }
}
