/*
 * Exercises an anchor's videos: videos are registered in the backend's cards store for anchor
 * 1001, video cards are sent into the chat through ImHost, and clicks lead into the unlock dialog,
 * the VideoRecommendActivity pager and HistoryRecordActivity. Balances of diamonds and cards,
 * unlocks, likes and reports live on the backend account and are read back after each step.
 * Started activities are peeked first and popped later, so the order of peek and next calls
 * matters.
 */
package com.cb.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.ImEndpoints
import com.cb.basics.AppAlertDialog
import com.cb.chat.ChatHost.rows
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.HistoryRecordActivity
import com.cb.chat.ui.VideoRecommendActivity
import com.cb.im.ImHost
import com.cb.social.AppHost
import com.cb.storeui.StoreTestHost.click
import com.cb.storeui.StoreTestHost.shown
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.storeui.dialog.UnLocking9001Dialog
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.ui.view.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An anchor's videos: a blurred one unlocked in the chat, the video pager (cards), the video history. */
@RunWith(RobolectricTestRunner::class)
class VideoPagerTest {
    /**
     * Closes what ChatHost opened after each test.
     */
    @After
    fun close() = ChatHost.closeAll()

    /**
     * A getter, so each use reads the backend's cards store afresh.
     */
    private val cards get() = AppHost.backend.cards

    /**
     * Registers a video for anchor 1001 and returns the id the backend gives it, which the tests
     * pass to sendVideo and unlock.
     */
    private fun video(n: Int) = cards.addVideo(1001, "https://videos.example/$n.mp4")

    /** The anchor's video card in the chat: blurred or already unlocked. */
    private fun sendVideo(anchor: ImEndpoints.Anchor, id: Int, blurred: Boolean) {
        // The map becomes the message content; is_blur decides whether the card shows as locked or
        // as watchable.
        ImHost.im.send(anchor, ImHost.account, 18, mapOf("icon" to 2, "video_id" to id, "content" to "https://videos.example/$id.mp4", "story_id" to "s$id", "is_blur" to blurred), System.currentTimeMillis())
        ImHost.awaitDelivered(anchor)
    }

    /**
     * Each test sends one video card, so the chat holds a single row and its action label is read
     * from it.
     */
    private fun action(chat: ChattingActivity) = rows(chat).single().findViewById<TextView>(R.id.tv_action)

    @Suppress("UNCHECKED_CAST")
    private fun pagerVideos(): List<Int> {
        // Peeks rather than pops, so the started pager intent stays queued for a later
        // nextStartedActivity or ChatHost.open.
        val next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        // The pager receives its videos as a serializable list under urlList; only their ids are
        // compared.
        return (next.getSerializableExtra("urlList") as ArrayList<BlurMsgVideoEntity>).map { it.id }
    }

    /** C10: a blurred video's tap opens the unlock dialog; unlocking pays and opens the pager; the unlocked card's tap opens the still locked list. */
    @Test
    fun blurredVideoUnlocksThroughItsDialog() {
        val anchor = ChatHost.signIn()
        // 45 diamonds are enough for the unlock; the later assertion of 15 means it costs 45 - 30
        // = 15 left, i.e. 30.
        ImHost.account.diamonds = 45
        val first = video(1)
        val second = video(2)
        sendVideo(anchor, first, true)
        val chat = ChatHost.openFromRow(anchor)
        AppHost.await { action(chat).text == chat.getString(R.string.chat_locked) }
        click(action(chat))
        AppHost.await { shown<UnLocking9001Dialog>(chat) != null }
        click(shown<UnLocking9001Dialog>(chat)!!.requireView().findViewById(R.id.coins_btn))
        AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The pager is given both of the anchor's videos in registration order, not only the
        // unlocked one.
        assertEquals(listOf(first, second), pagerVideos())
        assertEquals(15, ImHost.account.diamonds)
        // Pops the first pager intent so the next peek sees only the launch from the second tap.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Once paid for, the card's label switches from locked to watch.
        AppHost.await { action(chat).text == chat.getString(R.string.chat_watch) }
        click(action(chat))
        AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(listOf(first, second), pagerVideos())
    }

    /**
     * V1: the pager plays the anchor's videos; a locked one spends a card, and with none left the coin store
     * says so; like, call, report and history.
     */
    @Test
    fun pagerSpendsCardsLikesCallsAndReports() {
        val anchor = ChatHost.signIn()
        ImHost.account.cards = 1
        val seen = video(1)
        video(2)
        video(3)
        // The first video is unlocked in advance, so page 0 plays without spending a card.
        cards.unlock(ImHost.account, seen)
        sendVideo(anchor, seen, false)
        val chat = ChatHost.openChat(anchor)
        click(action(chat))
        AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // ChatHost.open builds the pager from the intent the tap started.
        val pager = ChatHost.open(VideoRecommendActivity::class.java)
        val pages = pager.findViewById<ViewPager2>(R.id.viewPager2)
        // Playback of page 0 in the pager's holders is the sign that the pager is ready.
        AppHost.await { GSYVideoManager.instance().playTag == "DiscoverHolder" && GSYVideoManager.instance().playPosition == 0 }

        // Page 1 is locked, so moving there spends the single card: 1 becomes 0.
        pages.currentItem = 1
        AppHost.await { GSYVideoManager.instance().playPosition == 1 }
        assertEquals(0, ImHost.account.cards)
        // Page 2 is also locked and no card is left, so the coin store opens and playback stays on
        // page 1.
        pages.currentItem = 2
        AppHost.await { shown<CoinChargeDialog>(pager) != null }
        assertEquals(1, GSYVideoManager.instance().playPosition)
        shown<CoinChargeDialog>(pager)!!.dismiss()

        // The first child of a ViewPager2 is its inner RecyclerView; position 2 is the locked page
        // just refused, whose like and call buttons are used next.
        val page = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        click(page.findViewById(R.id.tvLikeNum))
        // The like count goes from nothing to 1 and the backend records the account among the
        // anchor's likers.
        AppHost.await { page.findViewById<TextView>(R.id.tvLikeNum).text == "1" }
        assertTrue(AppHost.backend.anchor(1001).likedBy.contains(ImHost.account.id))

        click(page.findViewById(R.id.ivCall))
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        // The call is placed to the videos' anchor, passed as the string "1001".
        assertEquals("1001", call.getStringExtra("anchor_id"))

        click(pager.findViewById(R.id.ivMore))
        AppHost.await { shown<AppAlertDialog>(pager) != null }
        click(shown<AppAlertDialog>(pager)!!.requireView().findViewById(R.id.tv_confirm))
        // Confirming the report leaves exactly one entry on the account's report list.
        AppHost.await { ImHost.account.reports == listOf("4:1001") }

        click(pager.findViewById(R.id.tvHistoryRecommend))
        assertEquals(HistoryRecordActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /** V2: the history lists the two watched videos, newest first; one plays, one is liked. */
    @Test
    fun historyListsPlaysAndLikes() {
        ChatHost.signIn()
        val older = video(1)
        val newer = video(2)
        // The older video is unlocked first; history lists newest first, so row 0 is the newer
        // video and row 1 the older.
        cards.unlock(ImHost.account, older)
        cards.unlock(ImHost.account, newer)
        val history = ChatHost.launch(HistoryRecordActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.await { list.childCount == 2 }
        // Both rows show the same title because both videos belong to the one anchor.
        assertEquals(listOf("Anchor1", "Anchor1"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tvRecordTitle).text.toString() })

        click(list.getChildAt(0).findViewById(R.id.tvGo))
        val play = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        // Row 0's go button plays the newer video by its URL.
        assertEquals("https://videos.example/$newer.mp4", play.getStringExtra("url"))

        // The like here is on row 1, the older video.
        click(list.getChildAt(1).findViewById<View>(R.id.llLikeLayout))
        AppHost.await { list.getChildAt(1).findViewById<TextView>(R.id.tvLikeNum).text == "1" }
        assertTrue(AppHost.backend.anchor(1001).likedBy.contains(ImHost.account.id))
    }
}
