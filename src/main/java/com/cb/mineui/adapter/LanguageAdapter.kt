/*
 * Lists the LanguageBean rows held in the base adapter's mList and marks at most one of them as
 * checked. A tap stores its position, redraws every row so the previous check clears, then lets
 * the base class handle the click.
 */
package com.cb.mineui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.LanguageBean
import java.util.Locale

/** The app languages, each in its own tongue; a tap checks that row only. */
class LanguageAdapter(context: Context) : BaseRVAdapter<LanguageBean>(context) {
    /**
     * -1 matches no position, so before any tap every row shows the default icon.
     */
    var checkedPosition = -1

    override fun getLayoutId(viewType: Int): Int = R.layout.item_language

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val item = mList[position]
        val locale = Locale(item.language, item.country)
        holder.getView<TextView>(R.id.tv_language).text = locale.getDisplayLanguage(locale)
        holder.getView<ImageView>(R.id.iv_status).setBackgroundResource(
            if (position == checkedPosition) R.drawable.ic_check_sel else R.drawable.ic_check_def
        )
    }

    override fun onItemViewClick(position: Int, item: LanguageBean) {
        checkedPosition = position
        notifyDataSetChanged()
        super.onItemViewClick(position, item)
    }
}
