/*
 * One adapter object implements many callback interfaces and forwards each callback to a method of
 * the target it wraps, casting target to the type that callback expects. An instance works only
 * for the callbacks whose casts fit its target; any other callback throws ClassCastException. The
 * kind field chooses between two targets only in onConfirm, the two-argument onItemClick and
 * onRefresh, where one interface serves two screens; every other callback ignores kind.
 */
package listeners

import android.content.Context
import android.database.Cursor
import android.view.View
import com.anythink.core.api.DeviceInfoCallback
import com.cb.advert.AdvertInitializer
import com.cb.base.adapter.BaseRVAdapter
import com.cb.basics.AppAlertDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.StrangerActivity
import com.cb.gamekit.GameFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.ListenerSet
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.luck.picture.lib.photoview.OnViewTapListener
import com.net.httpworker.entity.anchor.AnchorProfileAlbum
import com.net.httpworker.entity.game.GameInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import persistence.DataLoader
import persistence.LocalMessageStore
import refreshapi.RefreshLayout
import refreshlistener.Executable
import synchronization.ActionRegistry

class DelegatingListener(@JvmField val target: Any?, @JvmField val kind: Int) :
    Executable, DeviceInfoCallback, AppAlertDialog.ButtonClickListener, BaseRVAdapter.OnItemClickListener,
    ActionRegistry.ActionCallback, LocalMessageStore.RowMapper, ListenerSet.Event<AnalyticsListener>,
    CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, OnViewTapListener,
    OnQueryDataResultListener<Any?>, PictureWeChatPreviewGalleryAdapter.OnItemClickListener {

    override fun onConfirm() {
        // Kind 1 confirms on a StrangerActivity; any other kind treats target as a CallActivity,
        // stops its timer, updates its call button and then ends the current call through the
        // shared call manager.
        when (kind) {
            1 -> StrangerActivity.onConfirmClicked(target as StrangerActivity)
            else -> {
                val activity = target as CallActivity
                activity.cancelTimer()
                activity.aboutCallBtn(false)
                CommonCallManager.instance.endCall("主动挂断", false)
            }
        }
    }

    /**
     * Reads every remaining cursor row, taking column 0 as a drop count and column 1 as the log
     * source, and records each row as events dropped for being too old; the return value is always
     * null.
     */
    override fun apply(o: Any?): Any? {
        val store = target as LocalMessageStore
        val cursor = o as Cursor
        // moveToNext continues from the cursor's current position, so rows already passed are not
        // recorded, and an empty cursor records nothing.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun onItemClick(position: Int, item: Any?) {
        // Kind 2 routes a game tap to GameFragment with a GameInfo item; any other kind routes an
        // album tap to AnchorProfileActivity, so item must then be an AnchorProfileAlbum.
        when (kind) {
            2 -> GameFragment.onGameItemClick(target as GameFragment, position, item as GameInfo)
            else -> AnchorProfileActivity.onAlbumItemClick(target as AnchorProfileActivity, position, item as AnchorProfileAlbum)
        }
    }

    override fun createProgressiveMediaExtractor(): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.b(target as ExtractorsFactory)
    }

    /**
     * The device info string may be null and is handed on as is; target supplies the Context for
     * starting the ad SDK.
     */
    override fun deviceInfo(info: String?) {
        AdvertInitializer.initSdk(target as Context, info)
    }

    /**
     * Returns whatever the wrapped DataLoader's load produces, unchanged.
     */
    override fun execute(): Any? {
        return (target as DataLoader).load()
    }

    override fun invoke(listener: AnalyticsListener) {
        AnalyticsCollector.o(target as AnalyticsListener.EventTime, listener)
    }

    override fun onComplete(data: List<Any?>?, currentPage: Int, isHasMore: Boolean) {
        PictureSelectorActivity.x(target as PictureSelectorActivity, data, currentPage, isHasMore)
    }

    override fun onItemClick(position: Int, media: LocalMedia?, view: View?) {
        PictureSelectorPreviewWeChatStyleActivity.u(target as PictureSelectorPreviewWeChatStyleActivity, position, media, view)
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Kind 0 refreshes chat messages and any other kind refreshes the game list; both casts
        // require the layout to be a SmartRefreshLayout.
        when (kind) {
            0 -> ChattingActivity.onMessagesRefresh(target as ChattingActivity, refreshLayout as SmartRefreshLayout)
            else -> GameFragment.onGamesRefresh(target as GameFragment, refreshLayout as SmartRefreshLayout)
        }
    }

    override fun onViewTap(view: View?, x: Float, y: Float) {
        PictureExternalPreviewActivity.SimpleFragmentAdapter.a(
            target as PictureExternalPreviewActivity.SimpleFragmentAdapter,
            view, x, y
        )
    }
}
