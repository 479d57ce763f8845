/*
 * Binds a list of intimate friends, one row each, from IntimateFriend data. A row shows the
 * avatar, name and country icon, an online dot, the intimacy value, a level badge and a subscribe
 * mark, and a tap reports the row's position and item to the shared listener. The level badge is
 * looked up by drawable name at bind time.
 */
package com.cb.chat.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.library.common.ext.hideView as hide
import com.library.common.ext.showView as show
import com.net.httpworker.entity.IntimateFriend
import imageloader.ImageLoader

class FriendAdapter(context: Context?) : BaseRVAdapter<IntimateFriend>(context) {
    /**
     * Clamps the level to 0..10 and resolves the drawable "ic_level_N" by name. Example: null or
     * -3 gives ic_level_0, 4 gives ic_level_4 and 25 gives ic_level_10.
     */
    private fun getLevelImageRes(level: Int?): Int {
        var shownLevel = 0
        level?.let {
            if (level >= 10) {
                shownLevel = 10
            } else if (level in 1..9) {
                shownLevel = level
            }
        }

        return try {
            val resName = "ic_level_$shownLevel"
            // The inner return leaves the function directly, and getIdentifier gives 0 rather than
            // throwing when no drawable matches, so the catch only covers exceptions thrown by the
            // lookup.
            return mContext.resources.getIdentifier(resName, "drawable", mContext.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_friend
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val data = mList[position]
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        val nickName = holder.getView<TextView>(R.id.tv_name)
        val countryIcon = holder.getView<ImageView>(R.id.country_img)
        val onlineStatus = holder.getView<ImageView>(R.id.online_status_img)
        val intimacyValue = holder.getView<TextView>(R.id.intimate_values_tv)
        val intimacyLevel = holder.getView<ImageView>(R.id.level_img)
        val subImg = holder.getView<ImageView>(R.id.sub_img)

        ImageLoader.load(mContext, data.anchor_avatar, avatar)
        nickName.text = data.nickname
        ImageLoader.load(mContext, data.country_img, countryIcon)
        // online is an Int here: 2 means busy, 3 means online, and any other value shows the
        // offline dot.
        onlineStatus.setImageResource(
            if (data.online == 2) R.drawable.ic_point_busy
            else if (data.online == 3) R.drawable.ic_point_online
            else R.drawable.ic_point_offline
        )
        intimacyValue.text = data.intimate_value.toString()
        intimacyLevel.setImageResource(getLevelImageRes(data.intimate_levels))
        if (data.is_subscribe) subImg.show() else subImg.hide()
        // The listener captures the position and item from this bind.
        holder.itemView.setOnClickListener {
            mListener?.onItemClick(position, data)
        }
    }
}
