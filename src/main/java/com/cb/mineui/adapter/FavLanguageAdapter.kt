/*
 * Shows a list of favourite languages, each with a name, an English name, an optional flag image
 * and a description, and keeps single selection through the items' checked flags. A click checks
 * every item whose code matches the clicked one, rebinds all rows, then tells the listener. The
 * selection getters scan those same flags. Flag images load through Glide using the shared
 * ImageLoader request options.
 */
package com.cb.mineui.adapter

import android.content.Context
import android.text.TextUtils
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.FavLanguage
import imageloader.ImageLoader
import imageoptions.GlideRequestOptions

class FavLanguageAdapter(context: Context) : BaseRVAdapter<FavLanguage.FavLanguageBean>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_language_fav_list
    }

    override fun onItemViewClick(position: Int, item: FavLanguage.FavLanguageBean) {
        // Selection goes by code, not position, so items that share a code end up checked
        // together.
        for (bean in list) {
            if (item.code.equals(bean.code))
                bean.isChecked = true
            else
                bean.isChecked = false
        }
        // A full rebind lets the previously checked row drop its highlight before the listener
        // runs.
        notifyDataSetChanged()
        if (this.mListener != null) {
            mListener.onItemClick(position, item)
        }
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val tvLanguage = holder.getView<TextView>(R.id.tv_language)
        val tvSubLanguage = holder.getView<TextView>(R.id.tv_sub_language)

        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        val clMain = holder.getView<ConstraintLayout>(R.id.cl_mian)
        val tvLanDes = holder.getView<TextView>(R.id.tv_lan_des)
        val ivCountry = holder.getView<ImageView>(R.id.iv_country)

        val item = mList[position]
        tvLanguage.text =  item.name
        tvSubLanguage.text =item.en_name

        tvLanDes.text = item.describe

        // A null or empty icon falls back to the bundled default image without any remote load.
        if(TextUtils.isEmpty(item.icon)){
            ivCountry.setImageResource(R.drawable.img_fav_language_def)
        }else{
            val context = mContext
            val icon = item.icon
            // This writes a process-wide field that other image loads also read; here it sets a
            // placeholder for the load below.
            ImageLoader.requestOptions = GlideRequestOptions.placeholderOf(R.drawable.shape_placeholder)
            if (context != null && ivCountry != null) {
                try {
                    if (ImageLoader.requestOptions == null) {
                        Glide.with(context).load(icon).into(ivCountry)
                    } else {
                        val builder: RequestBuilder<Drawable> = Glide.with(context).load(icon)
                        builder.apply(ImageLoader.requestOptions!!).into(ivCountry)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Both branches set every piece of checked state, because recycled holders keep whatever
        // the last bound item left.
        if (item.isChecked) {
            clMain.setSelected(true)
            ivStatus.setBackgroundResource(R.drawable.ic_check_sel)
            tvLanDes.visibility = View.VISIBLE
        } else {
            ivStatus.setBackgroundResource(R.drawable.ic_check_def)
            clMain.setSelected(false)
            tvLanDes.visibility = View.GONE
        }
    }

    /**
     * Returns the first checked item in list order, or null when no item is checked.
     */
    val selectItem: FavLanguage.FavLanguageBean?
        get() {
            for (bean in list) {
                if (bean.isChecked)
                    return bean
            }
            return null
        }

    /**
     * Returns the code of the first checked item, or an empty string when no item is checked.
     */
    val selectCode: String
        get() {
            for (bean in list) {
                if (bean.isChecked)
                    return bean.code
            }
            return ""
        }
}
