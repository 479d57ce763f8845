package com.cb.homeui.anchor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import chat.ChatMessage
import com.cb.chat.ui.ChattingActivity
import com.cb.homeui.FeedFragment
import com.cb.homeui.FeedParentFragment
import com.cb.homeui.R
import com.cb.homeui.adapter.FeedDataAdapter
import com.cb.main.MainActivity
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.service.MessageService
import com.cb.social.AppHost
import com.cb.storeui.dialog.CoinChargeDialog
import com.cb.storeui.dialog.InsufficientBalanceDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.ui.view.video.AnchorHomeVideo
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

@RunWith(RobolectricTestRunner::class)
class AnchorProfileTest {
    private lateinit var main: MainActivity
    private lateinit var feed: FeedFragment
    private lateinit var account: StubBackend.Account
    private lateinit var profile: AnchorProfileActivity

    /** Gives the anchor an introduction, two comments and an album of a photo, a video and a photo. */
    private fun dress(anchor: StubBackend.Anchor) {
        anchor.introduction = "I am ${anchor.nickname}, I like music and long talks about films and books."
        anchor.comments.add(arrayOf("Mia", "${anchor.nickname} is fun"))
        anchor.comments.add(arrayOf("Leo", "Great talk"))
        anchor.album.add(arrayOf(AppHost.backend.url() + "p${anchor.id}.jpg", true))
        anchor.album.add(arrayOf(AppHost.backend.url() + "v${anchor.id}.mp4", false))
        anchor.album.add(arrayOf(AppHost.backend.url() + "q${anchor.id}.jpg", true))
    }

    /** Signs in, opens the home tab's feed (the first country, BR: anchors 1002, 1005, ...) and closes the daily box's guide. */
    private fun openFeed(diamonds: Int = 0) {
        account = AppHost.signIn { it.diamonds = diamonds }
        AppHost.backend.anchors.forEach { dress(it) }
        main = AppHost.open(MainActivity::class.java)
        val parent = main.supportFragmentManager.fragments.filterIsInstance<FeedParentFragment>().single()
        AppHost.await { parent.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() is FeedFragment }
        feed = parent.childFragmentManager.fragments.first().childFragmentManager.fragments.first() as FeedFragment
        AppHost.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_close) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close)!!.performClick()
    }

    /** Taps the anchor's card in the feed; the profile opens. */
    private fun tapAnchor(id: Int) {
        val list = feed.viewBinding.recyclerView
        AppHost.await { (list.adapter as FeedDataAdapter).list.any { it.id == id } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition((list.adapter as FeedDataAdapter).list.indexOfFirst { it.id == id })!!.itemView.performClick()
        profile = AppHost.open(AnchorProfileActivity::class.java)
        AppHost.await { text(R.id.tv_name) == "Anchor${id - 1000}" }
    }

    private fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()

    private fun comments(): List<String> {
        val list = profile.findViewById<RecyclerView>(R.id.rv_comments)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.tv_name).text.toString() + ": " + row.findViewById<TextView>(R.id.tv_content).text
        }
    }

    /** A1 (and A5): each anchor tapped shows its own profile, price, comments and folded introduction; the view is reported; its chat button opens the chat. */
    @Test
    fun profileOfTheAnchorTapped() {
        openFeed()
        for (id in listOf(1002, 1005)) {
            tapAnchor(id)
            val anchor = AppHost.backend.anchor(id)
            AppHost.await { text(R.id.tv_intro) == anchor.introduction && text(R.id.tv_price).isNotEmpty() && comments().size == 2 }
            assertEquals("Video call: 60 coins a minute", text(R.id.tv_price))
            assertEquals(listOf("Mia: Anchor${id - 1000} is fun", "Leo: Great talk"), comments())
            // the introduction is folded to two lines until tapped
            val intro = profile.findViewById<TextView>(R.id.tv_intro)
            assertEquals(2, intro.maxLines)
            intro.performClick()
            assertEquals(Int.MAX_VALUE, intro.maxLines)
            // A5: the view is reported to the backend
            AppHost.await { account.events.contains("profile:$id") }
            // its chat button opens the chat with this anchor
            profile.findViewById<View>(R.id.btn_chat).performClick()
            val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(ChattingActivity::class.java.name to "$id", chat.component!!.className to chat.getStringExtra("peerId"))
            profile.finish()
        }
    }

    /** A2: like and unlike change the heart and the count, and the anchor's likes at the backend. */
    @Test
    fun likeAndUnlike() {
        openFeed()
        AppHost.backend.anchor(1002).likedBy.add(7L)
        tapAnchor(1002)
        AppHost.await { text(R.id.tv_like_count) == "1" }
        val heart = profile.findViewById<ImageView>(R.id.iv_like)
        assertFalse(heart.isSelected)
        // a second tap while the first is on its way is dropped
        heart.performClick()
        heart.performClick()
        AppHost.await { text(R.id.tv_like_count) == "2" }
        assertTrue(heart.isSelected)
        assertEquals(setOf(7L, account.id), AppHost.backend.anchor(1002).likedBy)
        heart.performClick()
        AppHost.await { text(R.id.tv_like_count) == "1" }
        assertFalse(heart.isSelected)
        assertEquals(setOf(7L), AppHost.backend.anchor(1002).likedBy)
        // a like the backend refuses (it forgot the session) changes nothing
        AppHost.backend.reset()
        heart.performClick()
        val end = System.currentTimeMillis() + 1000
        AppHost.await { System.currentTimeMillis() > end }
        assertEquals("1", text(R.id.tv_like_count))
        assertFalse(heart.isSelected)
    }

    private fun albumUrls(): List<String> {
        val adapter = profile.banner.adapter as ImgPreviewAdapter
        return (0 until adapter.realCount).map { adapter.getData(it).url }
    }

    /** A3: without enough coins the unlock opens the store's pop-up; with enough it pays and shows the whole album. */
    @Test
    fun unlockAlbum() {
        openFeed(diamonds = 50)
        tapAnchor(1002)
        val unlock = profile.findViewById<View>(R.id.btn_unlock_album)
        AppHost.await { unlock.visibility == View.VISIBLE }
        // past the first picture the album is locked
        assertEquals(listOf(true, false, false), albumUrls().map { it.isNotEmpty() })
        unlock.performClick()
        AppHost.await { profile.supportFragmentManager.fragments.any { it is InsufficientBalanceDialog } }
        assertTrue(AppHost.backend.account(account.id).unlockedAlbums.isEmpty())
        profile.supportFragmentManager.fragments.filterIsInstance<InsufficientBalanceDialog>().forEach { it.dismissAllowingStateLoss() }

        account.diamonds = 150
        unlock.performClick()
        AppHost.await { unlock.visibility == View.GONE }
        assertEquals(AppHost.backend.anchor(1002).album.map { it[0] }, albumUrls())
        assertEquals(50, account.diamonds)
        assertEquals(setOf(1002), account.unlockedAlbums)
    }

    private fun sendKiss() {
        profile.findViewById<View>(R.id.btn_gift).performClick()
        val rows = { ShadowDialog.getLatestDialog()?.findViewById<LinearLayout>(com.cb.giftkit.R.id.gift_list) }
        AppHost.await { ShadowDialog.getLatestDialog()?.isShowing == true && (rows()?.childCount ?: 0) == 3 }
        (0 until rows()!!.childCount).map { rows()!!.getChildAt(it) as TextView }.first { it.text.startsWith("Kiss") }.performClick()
    }

    /** A4: a gift sent from the profile is paid at the backend, sent to the anchor and stored as a gift message; one not paid for opens the coin store and is not sent. */
    @Test
    fun sendGift() {
        openFeed(diamonds = 60)
        tapAnchor(1005)
        sendKiss()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "Gift sent" }
        assertEquals(10, account.diamonds)
        val sent = ChatMessage.fromJson(AppHost.backend.chat.received(1005).single().toString())!!
        assertEquals("Kiss", (sent.message as GiftSendMessage).name)
        assertTrue(AppHost.backend.chat.received(1005).single().get("gift_content").asString.contains("\"Kiss\""))
        val stored = IMCore.getService(MessageService::class.java).queryMessageByMessageId(sent.msg_id)!!
        assertEquals("Kiss", (stored.message as GiftSendMessage).name)
        assertEquals(account.id.toString(), stored.sender_id)
        // 10 coins left: the next kiss is refused, the coin store opens once and nothing more is sent
        sendKiss()
        AppHost.await { ShadowToast.getTextOfLatestToast() == "The gift was not sent" }
        assertEquals(1, profile.supportFragmentManager.fragments.filterIsInstance<CoinChargeDialog>().size)
        assertEquals(10, account.diamonds)
        assertEquals(1, AppHost.backend.chat.received(1005).size)
    }

    /** A6: the album pager shows a photo and a video; play starts the video's player and leaving its page pauses it. */
    @Test
    fun albumPagerPlaysTheVideo() {
        openFeed()
        AppHost.backend.account(account.id).unlockedAlbums.add(1002)
        tapAnchor(1002)
        AppHost.await { profile.banner.adapter?.realCount == 3 }
        val pager = profile.banner.viewPager2
        fun page(): ViewGroup {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1000, 800)
            val list = pager.getChildAt(0) as RecyclerView
            return list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as ViewGroup
        }
        // the first page: a photo
        AppHost.await { runCatching { page() }.isSuccess }
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.photoView).visibility)
        assertEquals(View.GONE, page().findViewById<View>(R.id.video_player_main).visibility)
        // the next page: the video, prepared and waiting for play
        profile.banner.setCurrentItem(pager.currentItem + 1, false)
        AppHost.await { page().findViewById<View>(R.id.iv_play).visibility == View.VISIBLE }
        val player = page().findViewById<AnchorHomeVideo>(R.id.video_player_main)
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.currentState)
        page().findViewById<View>(R.id.iv_play).performClick()
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
        assertEquals(View.GONE, page().findViewById<View>(R.id.iv_play).visibility)
        assertEquals("ImgPreviewAdapter", GSYVideoManager.instance().playTag)
        assertEquals(1, GSYVideoManager.instance().playPosition)
        // swiping on to the next page pauses it
        profile.banner.setCurrentItem(pager.currentItem + 1, true)
        AppHost.await { player.currentState == GSYVideoView.CURRENT_STATE_PAUSE }
    }
}
