/*
 * Centered dialog in which both buttons close it. The rate button first tries to open the store's
 * details page for this app's own package name.
 */
package com.cb.mineui.dialog

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.mineui.R

/** Asks the user to rate the app; "Rate" opens the app's store page. */
class RateAppDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_rate_app, container, false)

    override fun initView(view: View) {
        view.findViewById<View>(R.id.tv_later)!!.setOnClickListener { dismissDialog() }
        view.findViewById<View>(R.id.tv_rate)!!.setOnClickListener {
            val context = requireContext()
            val page = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            // If no app handles the market link, startActivity would throw, so the page is opened
            // only when an activity resolves.
            if (page.resolveActivity(context.packageManager) != null) startActivity(page)
            dismissDialog()
        }
    }

    override fun initData() {
    }
}
