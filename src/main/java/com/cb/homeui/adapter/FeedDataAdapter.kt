/*
 * Binds each anchor of the list to an item_feed_anchor row and turns a tap into navigation to the
 * anchor profile screen. BaseRVAdapter holds the list in mList, calls onBindItemView for each
 * visible position and calls onItemViewClick with the tapped item.
 */
package com.cb.homeui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.net.httpworker.entity.anchor.AnchorBean
import imageoptions.GlideRequestOptions
import navigator.ArouterNavigator

/** The feed's anchors, two to a row: photo, name and online state; a tap opens the anchor's profile. */
class FeedDataAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_feed_anchor

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val anchor = mList[position]
        holder.getView<TextView>(R.id.tv_name).text = anchor.nickname
        // The online dot is selected only when the online field equals 3; any other value leaves
        // it unselected.
        holder.getView<ImageView>(R.id.iv_online).isSelected = anchor.online == 3
        Glide.with(holder.itemView).load(anchor.avatar)
            .apply(GlideRequestOptions.placeholderOf(R.drawable.shape_placeholder))
            .into(holder.getView(R.id.iv_avatar))
    }

    override fun onItemViewClick(position: Int, item: AnchorBean) {
        // The route and the "anchorId" key must match AnchorProfileActivity's @Route path and its
        // getIntExtra key, or the profile opens with id 0.
        ArouterNavigator.build("/home/anchor/activity")
            .withInt("anchorId", item.id).withString("source", "anchor_list").withBoolean("isFromChatting", false)
            .navigation()
    }
}
