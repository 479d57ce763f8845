/*
 * Binds the list of anchors the user liked, one row each, from AnchorBean data. A row shows the
 * avatar, country flag, level badge, name and online label. A throttled video-call button records
 * a pay source and then starts a call. Tapping the row opens the anchor's page through an ARouter
 * route. The class is open, so subclasses can change any of these overrides.
 */
package com.cb.chat.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.facade.Postcard
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.router.provider.CallingServiceProvider
import com.library.common.ext.throttleClick
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import imageloader.ImageLoader
import navigator.ArouterNavigator
import imageoptions.GlideRequestOptions

/** like page adapter
 *
 */
open class LikeAdapter(context: Context?) : BaseRVAdapter<AnchorBean>(context) {


    /**
     * Caps the level at 10 with Math.min and resolves "ic_level_N" by name. Example: 15 gives
     * ic_level_10 and 4 gives ic_level_4. Unlike FriendAdapter, it does not raise values below
     * zero. The catch returns ic_level_0 only when the lookup throws.
     */
    @DrawableRes
    private fun getLevelImageRes(level: Int): Int {
        return try {
            val testLevel = Math.min(level, 10)
            val resName = "ic_level_${testLevel}"
            return mContext.resources.getIdentifier(resName, "drawable", mContext.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.item_like_visitor
    }

    override fun onBindItemView(holder: SuperViewHolder, i: Int) {
        val bean = mList[i]
        val ivAvatar = holder.getView<RoundedImageView>(R.id.iv_avatar)
        val ivVideoCall = holder.getView<ImageView>(R.id.iv_video_call)
        val ivOnlineStatus = holder.getView<ImageView>(R.id.iv_online_status)
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivCountry = holder.getView<ImageView>(R.id.iv_country)

        // The avatar gets its own placeholder options, passed straight to ImageLoader. The country
        // icon uses a plain placeholder.
        val options = GlideRequestOptions.defaultOptions()
                .placeholder(R.drawable.img_rect_default_avatar)
        ImageLoader.loadWithOptions(mContext, bean.avatar, ivAvatar, options)
        ImageLoader.loadWithPlaceholder(mContext, bean.country_icon, ivCountry, R.drawable.shape_placeholder)

        ivLevel.setImageResource(getLevelImageRes(bean.levels))
        tvName.text = bean.nickname
        // 2 means busy, 3 means online, and any other value shows the offline label.
        when (bean.online) {
            2 -> ivOnlineStatus.setImageResource(R.drawable.ic_label_busy)
            3 -> ivOnlineStatus.setImageResource(R.drawable.ic_label_online)
            else -> ivOnlineStatus.setImageResource(R.drawable.ic_label_offline)
        }

        // Taps pass through throttleClick with a 1000 ms window. setPaySource runs before the
        // call, so the shared pay event value already names this anchor when
        // CallingServiceProvider.call starts with the "i_like_page" source.
        throttleClick(1000L, ivVideoCall) {
            setPaySource(bean)
            CallingServiceProvider.call("i_like_page", "" + bean.id)
        }
    }

    /**
     * Navigates to the anchor page route with the anchor id, source "like" and isFromChatting set
     * to false.
     */
    override fun onItemViewClick(i: Int, bean: AnchorBean) {
        val postcard: Postcard = ArouterNavigator.getInstance().build("/home/anchor/activity")
        postcard.withInt("anchorId", bean.id)
            .withString("source", "like")
            .withBoolean("isFromChatting", false)
            .navigation()
    }

    /**
     * Reads the shared pay event value, overwrites its order source, anchor id and anchor type,
     * then writes it back. Fields set elsewhere stay as they were. The ids are turned into strings
     * by concatenation.
     */
    private fun setPaySource(bean: AnchorBean) {
        val payEventValue = getPayEventValue()
        payEventValue.order_source = "Like_list_call"
        payEventValue.anchor_id = "" + bean.id
        payEventValue.anchor_type = "" + bean.sub_item
        setPayEventValue(payEventValue)
    }
}
