/*
 * Shows a growing list of video entries in a RecyclerView adapter. Callers append entries with
 * addAll and register two click callbacks. onBindViewHolder then fills each recycled holder from
 * the entry at its position. The like callback receives the holder's adapter position, while the
 * call callback receives nothing, so callers must find the item themselves.
 */
package com.cb.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.cb.chat.holder.VideoRecommendHolder
import com.net.httpworker.entity.BlurMsgVideoEntity

/** The pages of the video pager: each plays its video under the play tag "DiscoverHolder" and its position. */
class VideoRecommendAdapter(private val context: Context) : RecyclerView.Adapter<VideoRecommendHolder>() {
    /**
     * Both onBindViewHolder and getItemCount read this list; code that edits it directly must
     * notify the adapter itself.
     */
    val mList: MutableList<BlurMsgVideoEntity> = ArrayList()
    private var onCallAction: (() -> Unit)? = null
    private var onLikeAction: ((Int) -> Unit)? = null

    fun addAll(list: List<BlurMsgVideoEntity>?) {
        // A null list is ignored; otherwise the entries are appended and every row is rebound.
        list ?: return
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnCallAction(action: () -> Unit) {
        onCallAction = action
    }

    fun setOnLikeAction(action: (Int) -> Unit) {
        onLikeAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoRecommendHolder =
        VideoRecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_video_recommend, parent, false))

    override fun onBindViewHolder(holder: VideoRecommendHolder, position: Int) {
        val entity = mList[position]
        holder.player.setUp(entity.content, true, entity.title)
        // Set on every bind because holders are recycled, so a reused holder never keeps a former
        // item's position.
        holder.player.playTag = "DiscoverHolder"
        holder.player.playPosition = position
        holder.tvName.text = entity.anchorName
        holder.tvLikeNum.text = "${entity.likeNum}"
        // The position is read at click time, not bind time, so it stays correct after later
        // inserts; it is RecyclerView.NO_POSITION when the holder is no longer bound.
        holder.tvLikeNum.setOnClickListener { onLikeAction?.invoke(holder.bindingAdapterPosition) }
        holder.ivCall.setOnClickListener { onCallAction?.invoke() }
    }

    override fun getItemCount(): Int = mList.size
}
