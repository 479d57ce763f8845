package com.cb.gamekit.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.gamekit.R
import com.net.httpworker.entity.game.GameInfo
import imageoptions.GlideRequestOptions

/** The games the user has played: a small icon and the name of each; a tap goes to the item click listener. */
class MyGameAdapter(context: Context) : BaseRVAdapter<GameInfo>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_my_game

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val game = mList[position]
        holder.getView<TextView>(R.id.tv_game_name).text = game.game_name
        Glide.with(mContext).load(game.game_icon).apply(GlideRequestOptions.placeholderOf(R.drawable.shape_placeholder))
            .into(holder.getView<ImageView>(R.id.iv_game_icon))
    }

    /** No list (a failed or empty reply) adds nothing. */
    override fun addAll(items: List<GameInfo>?) {
        items?.let { super.addAll(it) }
    }
}
