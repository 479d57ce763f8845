package com.cb.matching.dialog

import android.view.View
import android.widget.TextView
import com.cb.base.dialog.BaseNewDialog
import com.cb.matching.R
import com.cb.router.provider.CallingServiceProvider
import com.net.httpworker.entity.anchor.AnchorBean
import imageloader.ImageLoader

/**
 * The anchor a match found ("anchor" argument), offered for a video call: the call button calls her,
 * the close button closes the dialog.
 */
class ConnectionDialog : BaseNewDialog() {
    override fun getLayoutId(): Int = R.layout.dialog_connection

    override fun initView(view: View) {
        val anchor = arguments?.getParcelable<AnchorBean>("anchor")
        view.findViewById<TextView>(R.id.tv_anchor_name).text = anchor?.nickname
        ImageLoader.loadWithPlaceholder(view.context, anchor?.avatar, view.findViewById(R.id.iv_anchor_avatar), R.drawable.icon_default_avatar)
        view.findViewById<View>(R.id.tv_call).setOnClickListener {
            anchor?.let { CallingServiceProvider.call("match_success", it.id.toString()) }
            dismissDialog()
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissDialog() }
    }
}
