/*
 * Shows the stored country list as a three-column grid in a drop-down popup and passes the picked
 * country to a listener. setData keeps the list. showLanguagePopup builds a new view and adapter
 * from that list on each call and keeps the window, so dismissDialog can close it. Picking a
 * country does not close the popup here.
 */
package com.cb.homeui.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.homeui.R
import com.cb.homeui.adapter.CountryAdapter
import com.net.httpworker.entity.CountryBean

/** Popup under the filter button with every country; picking one tells the listener. */
class CountryFilterPopup {
    interface CountryPickListener {
        fun onCountryPicked(countryBean: CountryBean)
    }

    /**
     * Empty until setData is called; showing the popup before then gives an empty grid.
     */
    private var data: List<CountryBean> = emptyList()
    private var popup: PopupWindow? = null

    fun setData(list: List<CountryBean>) {
        data = list
    }

    fun showLanguagePopup(selected: String?, anchor: View, listener: CountryPickListener) {
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.popup_country_filter, null)
        val adapter = CountryAdapter(anchor.context)
        adapter.addAll(data)
        // Marks the given country as selected in the adapter; the signature allows null.
        adapter.updateSelectIndex(selected)
        // Taps on a null item are ignored.
        adapter.setOnItemClickListener { _, country -> country?.let { listener.onCountryPicked(it) } }
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = GridLayoutManager(anchor.context, 3)
            this.adapter = adapter
        }
        view.findViewById<TextView>(R.id.tv_title)!!.setText(R.string.choose_country)
        // The window is as wide as the anchor's root view, as tall as its content, and focusable
        // (the last argument).
        popup = PopupWindow(view, anchor.rootView.width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAsDropDown(anchor)
        }
    }

    fun dismissDialog() {
        popup?.dismiss()
        // Clearing the field makes a second call do nothing.
        popup = null
    }
}
