/*
 * Binds watch-history rows of HistoryRecord through BaseQuickAdapter. A row shows the anchor
 * avatar, name, like count and play count. "Go" opens the video player and tracks a click event.
 * "More" opens a report dialog. The like row passes the video id, row and anchor id to
 * onLikeAction. Comment, share and play show an under-construction toast. The caller answers a
 * like by calling updateLikeCount, which changes the stored record and rebinds that row.
 */
package com.cb.chat.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseQuickAdapter
import com.cb.base.adapter.BaseViewHolder
import com.cb.chat.R
import com.cb.router.provider.AccountServiceProvider
import com.net.httpworker.entity.HistoryRecord
import com.ui.view.VideoPlayerActivity
import db.ToastHelper
import imageloader.ImageLoader
import imageoptions.GlideRequestOptions
import analytics.AnalyticsTracker

class HistoryRecordAdapter : BaseQuickAdapter<HistoryRecord, BaseViewHolder>(R.layout.item_history_record) {

    /**
     * Receives the video id, the row's position and the anchor id, in that order.
     */
    var onLikeAction: ((videoId: Int, position: Int, anchorId: Int) -> Unit)? = null

    /**
     * helper is nullable, so the whole bind is skipped when it is null. Inside let, it is the
     * holder and this is the adapter that the companion handlers receive.
     */
    override fun convert(helper: BaseViewHolder?, item: HistoryRecord) {
        helper?.let {

            val llCommentLayout = it.getView<LinearLayoutCompat>(R.id.llCommentLayout)
            val llShareLayout = it.getView<LinearLayoutCompat>(R.id.llShareLayout)
            val llLikeLayout = it.getView<LinearLayoutCompat>(R.id.llLikeLayout)
            val llPlayLayout = it.getView<LinearLayoutCompat>(R.id.llPlayLayout)

            val context = mContext
            val avatar = item.avatar
            val rivAnchorAvatar = it.getView<ImageView>(R.id.rivAnchorAvatar)
            // As in the other adapters, the avatar options are written into ImageLoader's shared
            // field before the Glide load reads them.
            ImageLoader.requestOptions = GlideRequestOptions.placeholderOf(R.drawable.shape_placeholder)
                .error(R.drawable.shape_placeholder)
            if (context != null && rivAnchorAvatar != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(avatar).into(rivAnchorAvatar)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(avatar)
                        builder.apply(ImageLoader.requestOptions!!).into(rivAnchorAvatar)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            it.setText(R.id.tvRecordTitle, item.nickname)
            it.setText(R.id.tvLikeNum, "${item.like_count}")
            it.setText(R.id.tvPlayNum, "${item.play_count}")
            it.getView<TextView>(R.id.tvGo).setOnClickListener { view -> onVideoClick(this, item, view) }
            it.getView<ImageView>(R.id.ivMore).setOnClickListener { view -> onPreReportClick(this, item, view) }


            // All four rows get the toast listener first. The like row's listener is then replaced
            // just below, so only comment, share and play keep the toast. Swapping the two steps
            // would turn likes into toasts.
            arrayOf(llCommentLayout, llShareLayout, llLikeLayout, llPlayLayout).also {
                val clickListener = View.OnClickListener { view -> onUnderConstructionClick(this, view) }

                for (v in it) {
                    v?.setOnClickListener(clickListener)
                }
            }
            // The like row likes the video's anchor: video id, row and anchor id.
            llLikeLayout?.setOnClickListener { _ -> onLikeAction?.invoke(item.video_id, helper.bindingAdapterPosition, item.anchor_id) }

        }
    }

    /**
     * Sets the new count and flips isLiked for the record at pos, then rebinds only that row. Two
     * calls for the same row restore the original isLiked. pos must be a valid index into data.
     */
    fun updateLikeCount(anchorId: Int, pos: Int,  count: Int){
        data[pos].like_count = count
        data[pos].isLiked = !data[pos].isLiked
        notifyItemChanged(pos)
    }



    companion object {
        fun onPreReportClick(adapter: HistoryRecordAdapter, data: HistoryRecord, view: View) {
            // Opens the pre-report dialog for the anchor, passing the anchor id as a string along
            // with the fixed type value.
            AccountServiceProvider.showPreReportDia(adapter.mContext, 4, data.anchor_id.toString())
        }

        fun onUnderConstructionClick(adapter: HistoryRecordAdapter, view: View) {
            // Shows the under-construction string through the shared toast helper. The view is not
            // used.
            ToastHelper.getInstance().show(0, adapter.mContext.getString(R.string.str_under_construction))
        }

        fun onVideoClick(adapter: HistoryRecordAdapter, data: HistoryRecord, view: View) {
            // Opens the player with the record's extra_url, then sends "click_video_content" with
            // the anchor and video ids converted to strings.
            VideoPlayerActivity.startActivity(adapter.mContext, data.extra_url)
            AnalyticsTracker.track(
                    "click_video_content",
                    mapOf("anchor_id" to data.anchor_id.toString(), "video_id" to data.video_id.toString()))
        }
    }
}
