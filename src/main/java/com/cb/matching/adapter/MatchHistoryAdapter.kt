/*
 * Fills one item_match_history row for each element of the base adapter's list, using the text and
 * image of the anchor at that position.
 */
package com.cb.matching.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.matching.R
import com.net.httpworker.entity.anchor.AnchorBean
import imageloader.ImageLoader

/** The anchors of past matches: avatar and name of each. */
class MatchHistoryAdapter(context: Context) : BaseRVAdapter<Any>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_match_history

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        // The list holds Any; an element that is not an AnchorBean returns here and leaves its
        // row's views unchanged.
        val anchor = mList[position] as? AnchorBean ?: return
        holder.getView<TextView>(R.id.tv_name).text = anchor.nickname
        ImageLoader.loadWithPlaceholder(mContext, anchor.avatar, holder.getView<ImageView>(R.id.iv_avatar), R.drawable.icon_default_avatar)
    }
}
