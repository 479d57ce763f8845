package com.cb.chat.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.chat.R
import com.ui.view.video.SampleCoverVideo

/** One page of the video pager: the player, the anchor's name, the like count and the call button. */
class VideoRecommendHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val player: SampleCoverVideo = itemView.findViewById(R.id.player)
    val tvName: TextView = itemView.findViewById(R.id.tvName)
    val tvLikeNum: TextView = itemView.findViewById(R.id.tvLikeNum)
    val ivCall: View = itemView.findViewById(R.id.ivCall)
}
