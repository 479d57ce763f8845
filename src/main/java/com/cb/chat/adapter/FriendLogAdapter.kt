/*
 * Binds the new-friend log, one row each, from NewFriendBean data. A row shows the name, the log
 * text, the formatted time, the avatar and an online dot, and a tap reports the position and bean
 * to the shared listener. The avatar is loaded with Glide directly, using placeholder options that
 * are first written into ImageLoader's shared field. getItem gives bounded access to the list for
 * callers outside the adapter.
 */
package com.cb.chat.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.net.httpworker.entity.NewFriendBean
import util.TimeFormatter
import imageloader.ImageLoader
import imageoptions.GlideRequestOptions

class FriendLogAdapter(context: Context?) : BaseRVAdapter<NewFriendBean>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_friend_log
    }

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val bean = mList[position]
        
        val mNameTv = holder?.getView<TextView>(R.id.tv_name)
        val mLogTv = holder?.getView<TextView>(R.id.log_tv)
        val mTimeTv = holder?.getView<TextView>(R.id.tv_time)
        val mAvatarIv = holder?.getView<ImageView>(R.id.iv_avatar)
        val mOnlineIv = holder?.getView<ImageView>(R.id.online_status_img)

        mNameTv?.text = bean.nickname
        mLogTv?.text = bean.content
        // created_time is in seconds and is scaled to milliseconds for the formatter. Example: 60
        // becomes 60000.
        mTimeTv?.text = TimeFormatter.format(bean.created_time*1000L)

        val context = mContext
        val avatar = bean.avatar
        // The options go into ImageLoader's shared field, so every bind replaces whatever other
        // code left there, and the load below reads them back.
        ImageLoader.requestOptions = GlideRequestOptions.placeholderOf(R.drawable.icon_default_avatar)
            .error(R.drawable.icon_default_avatar)
        if (context != null && mAvatarIv != null) {
            // Any exception from the Glide request is printed and the row keeps whatever image it
            // had.
            try {
                if (ImageLoader.requestOptions == null) {
                    Glide.with(context).load(avatar).into(mAvatarIv)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(context).load(avatar)
                    builder.apply(ImageLoader.requestOptions!!).into(mAvatarIv)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // online is a String here, so the match is on "2" and "3". Any other value, null included,
        // shows offline.
        val onlineIcon = when (bean.online) { // 2：busy 3：online
            "2" -> R.drawable.ic_point_busy
            "3" -> R.drawable.ic_point_online
            else -> R.drawable.ic_point_offline
        }
        mOnlineIv?.setImageResource(onlineIcon)

        holder?.itemView?.setOnClickListener {
            mListener?.onItemClick(position, bean)
        }
    }

    /**
     * Returns null when the list is empty or position is past the last index. Example: with 3
     * items, position 3 gives null and position 2 gives the last bean.
     */
    fun getItem(position: Int):NewFriendBean?{
        if (mList.isNullOrEmpty()){
            return null
        }
        if (position > itemCount-1){
            return null
        }
        return mList[position]
    }
}
