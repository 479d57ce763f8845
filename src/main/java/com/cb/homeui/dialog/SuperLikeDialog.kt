/*
 * Shows the gift broadcasts in one text view, one per line. The text comes from the sticky
 * BroadcastDataList event on the default EventBus, so it reflects whatever was last posted there.
 * With no sticky event, the text is set to null.
 */
package com.cb.homeui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.homeui.R
import com.net.httpworker.entity.BroadcastDataList
import org.greenrobot.eventbus.EventBus

/** The gift broadcasts in full: every "super like" the broadcast banner shows one by one. */
class SuperLikeDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_super_like, container, false)

    override fun initView(view: View) {
        val broadcasts = EventBus.getDefault().getStickyEvent(BroadcastDataList::class.java)
        view.findViewById<TextView>(R.id.tv_content)!!.text =
            broadcasts?.getListByType("gift")?.joinToString("\n") { it.content ?: "" }
        view.findViewById<View>(R.id.tv_close)!!.setOnClickListener { dismissDialog() }
    }

    override fun initData() {
    }
}
