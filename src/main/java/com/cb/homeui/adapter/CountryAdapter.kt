/*
 * Binds the country chips and keeps one selected index, which starts at the first chip. A tap, or
 * a code that matches a chip, moves the selection and redraws the whole list.
 */
package com.cb.homeui.adapter

import android.content.Context
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.net.httpworker.entity.CountryBean
import session.UserSession

/** The feed's country chips; the chosen one is marked. */
class CountryAdapter(context: Context?) : BaseRVAdapter<CountryBean?>(context) {
    private var selectIndex = 0

    override fun getLayoutId(viewType: Int): Int = R.layout.item_country

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val chip = holder.getView<TextView>(R.id.tv_country)
        // A country without a name shows its code.
        chip.text = mList[position]?.name ?: mList[position]?.code
        chip.isSelected = position == selectIndex
    }

    override fun onItemViewClick(position: Int, item: CountryBean?) {
        selectIndex = position
        notifyDataSetChanged()
        // The selection is updated before the base click handling runs, so it sees the new chip
        // marked.
        super.onItemViewClick(position, item)
    }

    /** Marks the user's own country, if it is among the chips. */
    fun selectUserCountry() {
        updateSelectIndex(UserSession.getInstance().prefs.getString("user_country_code", ""))
    }

    fun updateSelectIndex(code: String?) {
        val index = mList.indexOfFirst { it?.code == code }
        // A code that matches no chip leaves the selection as it was. For codes [ALL, US, IN] and
        // "IN", the index becomes 2.
        if (index >= 0) {
            selectIndex = index
            notifyDataSetChanged()
        }
    }
}
