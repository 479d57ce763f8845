/*
 * Shows the videos passed in the intent as a vertical pager with one video per page, and plays a
 * page's video when that page is selected. initData fills the adapter from the "urlList" extra.
 * When an "anchorId" extra is present, it also logs a page view and asks the presenter for the
 * profile. initView wires the pager, guide, buttons and adapter callbacks. A locked page goes
 * through presenter.cardOrder, which answers through onCardEnough or onCardNotEnough. All playback
 * goes through the shared GSYVideoManager, whose playPosition and playTag startPlay checks before
 * switching pages. onDestroy logs play and stay analytics before releasing the players.
 */
package com.cb.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cb.base.basics.BaseActivity
import com.cb.chat.R
import com.cb.chat.adapter.VideoRecommendAdapter
import com.cb.chat.databinding.ActivityVideoRecommendBinding
import com.cb.chat.holder.VideoRecommendHolder
import com.cb.im.presenter.VideoRecommendPresenter
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.CallingServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.goneView as gone
import com.library.common.ext.showView as visible
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.anchor.AnchorData
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.ui.view.video.SampleCoverVideo
import ui.VideoRecommendView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import db.KeyValueStore
import com.shuyu.gsyvideoplayer.GSYVideoManager
import analytics.AnalyticsTracker
import db.ToastHelper
import event.SourceEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedHashMap

class VideoRecommendActivity : BaseActivity<VideoRecommendPresenter, VideoRecommendView>(),
    VideoRecommendView, OnLoadMoreListener {
    /**
     * Stays null until initViewBinding runs. Most methods use safe calls, but onCardEnough,
     * onCardNotEnough and startPlay use !!, so they require it to be set.
     */
    private var binding: ActivityVideoRecommendBinding? = null
    private val adapter: VideoRecommendAdapter by lazy { VideoRecommendAdapter(this) }
    /**
     * Used as the analytics id and converted with toInt() for the profile and like requests, so a
     * non-numeric value throws NumberFormatException there.
     */
    private var anchorId: String? = ""

    companion object

    /**
     * ViewPager2's first child is its internal RecyclerView. The cast is non-nullable, so a null
     * binding throws instead of returning null. A page whose holder is not bound yields null.
     */
    private fun getPlayer(position: Int): SampleCoverVideo? {
        val recyclerView = binding?.viewPager2?.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        return if (holder != null && holder is VideoRecommendHolder) {
            holder.player
        } else null
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_recommend
    }


    override fun initData() {
        // The cast is unchecked; a list of another element type only fails later, when an element
        // is read.
        val list = intent.getSerializableExtra("urlList") as ArrayList<BlurMsgVideoEntity>?
        anchorId = intent.getStringExtra("anchorId")
        // The page-view event and the profile request are both skipped when the intent carries no
        // anchorId.
        anchorId?.let {
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["anchor_id"] = it
            AnalyticsTracker.track("video_content_page", map)
            presenter?.getUserProfile(it.toInt())
        }
        adapter.addAll(list)
    }

    override fun initView(savedInstanceState: Bundle?) {
        isNeedEventBus = true
        binding?.let { viewBind ->
            viewBind.ivBack.setOnClickListener {
                onBackClick()
            }
            viewBind.refreshLayout.setOnLoadMoreListener(this)
            viewBind.tvHistoryRecommend.setOnClickListener {
                onHistoryClick()
            }

            val preferenceHelper = KeyValueStore("preference")
            // The flag is written as soon as the guide is shown. The guide therefore appears on
            // only one launch, whether or not it is tapped away.
            if (!preferenceHelper.getBoolean("video_recommend_show", false)) {
                preferenceHelper.putBoolean("video_recommend_show", true)
                viewBind.llNewGuide.visible()
                viewBind.lottieView.playAnimation()
            }

            viewBind.llNewGuide.setOnClickListener {
                onNewGuideClick(viewBind)
            }

            viewBind.ivMore.setOnClickListener {
                onReportClick()
            }

            with(viewBind.viewPager2) {
                orientation = ViewPager2.ORIENTATION_VERTICAL
                adapter = this@VideoRecommendActivity.adapter
                // Keeps the neighbouring pages bound, so getPlayer can find their holders.
                offscreenPageLimit = 1
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        //播放视频
                        val entity = this@VideoRecommendActivity.adapter.mList[position]
                        // Locked pages are not played here. They go through cardOrder, and
                        // onCardEnough marks the current page free and then plays it.
                        if (!entity.isFree) {
                            presenter?.cardOrder(anchorId, entity.id, "video")
                        } else {
                            startPlay()
                        }
                    }
                })
                // Posted so it runs after the first layout, when page 0's holder exists; earlier,
                // getPlayer would return null. Page 0 starts here without the isFree check made in
                // onPageSelected.
                post {
                    playFirstVideo()
                }
            }

            // The call targets the anchor, not the video on the current page.
            adapter.setOnCallAction {
                anchorId?.let { CallingServiceProvider.call("video_content_page", it) }
            }
            // Sends the current likeNum; the presenter reports the result back through
            // updateLikeCount.
            adapter.setOnLikeAction { position ->
                val entity = adapter.mList[position]
                anchorId?.let { presenter?.like(it.toInt(), entity.id, entity.likeNum) }
            }
        }

        presenter?.anchorData?.observe(this, Observer {
            onProfileLoaded(it)
        })
    }

    /**
     * 成员信息加载完毕
     */
    private fun onProfileLoaded(anchorData: AnchorData) {
        anchorData.profile?.like
    }

    private fun playFirstVideo() {
        playPosition(0)
    }

    /**
     * Example: three pages with likeNum 5 and count 6 all become 6, and isLiked flips on each page
     * independently.
     */
    override fun updateLikeCount(pos: Int, count: Int) {
        // The like is the anchor's, whose count every page shows.
        for (entity in adapter.mList) {
            entity.likeNum = count
            entity.isLiked = !entity.isLiked
        }
        adapter.notifyDataSetChanged()
    }

    override fun onRemoteInfo(anchorData: AnchorData?) {

    }

    override fun initViewBinding(contentView: View?) {
        super.initViewBinding(contentView)
        // Binds to the view given by the base class; a null contentView leaves binding null.
        binding = contentView?.let { ActivityVideoRecommendBinding.bind(it) }
    }

    override fun onCardEnough(videoList: ArrayList<BlurMsgVideoEntity>?) {
        // Uses whatever page is current when the reply arrives. Example: ordering on page 2 sets
        // mList[2].isFree = true, then startPlay plays page 2.
        val position = binding!!.viewPager2.currentItem
        adapter.mList[position].isFree = true
        startPlay()
    }

    /**
     * Stops playback, then rewires the current page's start button. A tap pauses a playing video;
     * otherwise it retries cardOrder, or plays if the page has since become free.
     */
    override fun onCardNotEnough() {
        GSYVideoManager.onPause()
        val position = binding!!.viewPager2.currentItem
        // This is the page GSYVideoManager last played, or a negative value when nothing is
        // tracked.
        val playPosition = GSYVideoManager.instance().playPosition
        if (playPosition >= 0 && GSYVideoManager.instance().playTag == "DiscoverHolder") { //对应的播放列表TAG
            if (position != playPosition) {
                val recyclerView = binding!!.viewPager2.getChildAt(0) as RecyclerView
                val holder = recyclerView.findViewHolderForAdapterPosition(position)
                if (holder != null && holder is VideoRecommendHolder) {
                    val player = holder.player
                    player.startButton.setOnClickListener {
                        if (player.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                            player.onVideoPause()
                        } else {
                            try {
                                val entity = adapter.mList[position]
                                if (!entity.isFree) {
                                    presenter?.cardOrder(anchorId, entity.id, "video")
                                } else {
                                    player.startPlayLogic()
                                }
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onHistoryClick() {
        startActivity(Intent(this, HistoryRecordActivity::class.java))
    }

    private fun onNewGuideClick(viewBind: ActivityVideoRecommendBinding) {
        viewBind.llNewGuide.gone()
        viewBind.lottieView.cancelAnimation()
    }

    private fun onBackClick() {
        finish()
    }

    //我要举报
    private fun onReportClick() {
        // anchorId.toString() sends the text "null" when no anchorId was given.
        AccountServiceProvider.showPreReportDia(
            this,
            4,
            anchorId.toString()
        )
    }

    private fun makeData(): List<String> {
        val data: MutableList<String> = ArrayList()
        data.add("https://vt1.doubanio.com/202102020903/722442386dcd5076fd70c4ac2bf093bb/view/movie/M/402710160.mp4")
        data.add("https://bitdash-a.akamaihd.net/content/sintel/hls/playlist.m3u8")
        data.add("https://vt1.doubanio.com/202102011621/94e560ba4d88c562e0768f6339822d99/view/movie/M/402690624.mp4")
        data.add("https://vt1.doubanio.com/202101120940/a3e7ae32c21341710eaceba2d2e56039/view/movie/M/402680931.mp4")
        data.add("https://vt1.doubanio.com/202101120938/d05ce0af6cefa6b88dd699e1f8150f2f/view/movie/M/402690672.mp4")
        data.add("https://vt1.doubanio.com/202102051113/07846ae6e7dd67089ff46a4d070b5f5d/view/movie/M/402690752.mp4")
        return data
    }

    private fun playPosition(position: Int) {
        // Does nothing when the page's holder is not bound.
        getPlayer(position)?.startPlayLogic()
    }

    fun showEmpty() {
        ToastHelper.getInstance().show(R.string.no_content)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must run before release(), because it reads the current position from GSYVideoManager.
        trackPlayEvent()
        GSYVideoManager.releaseAllVideos()
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Falls back to 0 when the page was opened without an anchorId.
        map["anchor_id"] = anchorId ?: 0
        map["stay_duration"] = stayDuration
        AnalyticsTracker.track("left_video_content_page", map)
    }

    /**
     * Only switches pages when GSYVideoManager already has a valid position under the
     * "DiscoverHolder" tag and it differs from the current page. With a negative playPosition
     * nothing starts.
     */
    private fun startPlay() {
        val position = binding!!.viewPager2.currentItem
        val playPosition = GSYVideoManager.instance().playPosition
        // Example: on page 3 with playPosition 1 under this tag, page 3 starts. On page 1, nothing
        // happens because that page is already the tracked one.
        if (playPosition >= 0 && GSYVideoManager.instance().playTag == "DiscoverHolder") { //对应的播放列表TAG
            if (position != playPosition) {
                playPosition(position)
            }
        }
    }

    private fun trackPlayEvent() {
        try {
            val map: MutableMap<String, Any> = LinkedHashMap()
            // currentPosition is in milliseconds; integer division gives whole seconds, so 12750
            // becomes 12.
            val duration = GSYVideoManager.instance().currentPosition / 1000
            val curPosition = binding?.viewPager2?.currentItem ?: 0
            // An index outside mList throws here, and the catch below turns that into a skipped
            // event.
            val entity = adapter.mList?.get(curPosition)
            map["anchor_id"] = anchorId ?: -1
            map["video_id"] = entity?.id ?: -1
            // Reports 0 when the current page's player is not bound.
            map["video_duration"] = getPlayer(curPosition)?.duration ?: 0
            map["play_duration"] = duration
            AnalyticsTracker.track("video_play_end", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * There is no paging. Every pull shows the no-more-videos toast and ends the load-more state
     * at once.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ToastHelper.getInstance().show(Toast.LENGTH_SHORT, getString(R.string.str_no_more_videos))
        refreshLayout.finishLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: SourceEvent) {
        // Only the "video_recommend" source closes this screen; other sources are ignored.
        when (event.source) {
            "video_recommend" -> {
                finish()
            }
        }
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .init()
    }

    /**
     * The presenter comes from the base class's initPresenter, so every presenter call here uses
     * ?. and does nothing when it is null.
     */
    override fun createPresenter(): VideoRecommendPresenter? {
        return initPresenter(VideoRecommendPresenter::class.java)
    }


}
