/*
 * Checks the Friends tab of the message screen: two friends are seeded through ImHost, one is also
 * logged as a new friend, then the tab's count, rows, new-friend badge and profile launch are
 * checked. The badge is checked once more after a pause and resume of the main screen, so the
 * profile click must come first.
 */
package com.cb.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cb.im.ImHost
import com.cb.im.ImHost.text
import com.cb.social.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendFragmentTest {
    /** IM8: the Friends tab lists the intimate friends with their count; a new friend shows the badge once; a row opens the profile. */
    @Test
    fun friendsListCountBadgeAndProfile() {
        ImHost.signInToMain()
        ImHost.route("/home/anchor/activity")
        val lina = ImHost.im.addAnchor("Lina").apply { intimateValue = 12 }
        val mia = ImHost.im.addAnchor("Mia")
        ImHost.im.addFriend(ImHost.account, lina)
        ImHost.im.addFriend(ImHost.account, mia)
        ImHost.im.logNewFriend(ImHost.account, mia, "Mia is your friend now")
        val tab = ImHost.openMessageTab()
        tab.requireView().findViewById<View>(R.id.tv_tab_friends).performClick()
        val friends = tab.friendFragment.requireView()
        val list = friends.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { list.childCount == 2 }
        // The tab title carries the friend count, here the two added friends.
        assertEquals("Friends 2", text(tab.requireView(), R.id.tv_tab_friends))
        assertEquals("Lina", text(list.getChildAt(0), R.id.tv_name))
        // Comes from the intimateValue of 12 set on Lina when she was added.
        assertEquals("12", text(list.getChildAt(0), R.id.intimate_values_tv))
        val badge = friends.findViewById<View>(R.id.tv_new_count)
        AppHost.await { badge.visibility == View.VISIBLE }

        list.getChildAt(0).performClick()
        val profile = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The profile takes the id as an Int extra, so the anchor id is narrowed with toInt; 0 is
        // the default when the extra is absent.
        assertEquals(lina.id.toInt(), profile.getIntExtra("anchorId", 0))
        assertEquals("friend", profile.getStringExtra("source"))

        // seen once: back on the tab, no new friend since, no badge
        ImHost.mainController.pause().resume()
        AppHost.await { badge.visibility == View.INVISIBLE }
    }
}
