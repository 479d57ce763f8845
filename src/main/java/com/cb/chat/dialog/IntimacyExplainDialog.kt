/*
 * A centered dialog showing the intimacy value passed in its bundle, plus three task entries and a
 * close button. parseBundle stores the value, and initView puts it in the title and wires the taps
 * to the callbacks given to setOnClick and setOnClose; a tap before a callback is set does
 * nothing.
 */
package com.cb.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.R

/** Explains the intimacy with the peer (its value, what raises it); a tap on a task names it ("message", "call", "gift"). */
class IntimacyExplainDialog : BaseCenterDialog() {
    private var onClick: ((String) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var intimateValue: String? = null

    fun setOnClick(onClick: (String) -> Unit) {
        this.onClick = onClick
    }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    override fun parseBundle(bundle: Bundle?) {
        intimateValue = bundle?.getString("intimate_value")
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_intimacy_explain, container, false)

    override fun initView(view: View) {
        // A missing intimate_value shows as "0" in the formatted title.
        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.chat_intimacy_title, intimateValue ?: "0")
        // A task tap reports its key and leaves the dialog open.
        view.findViewById<View>(R.id.tv_task_msg).setOnClickListener { onClick?.invoke("message") }
        view.findViewById<View>(R.id.tv_task_call).setOnClickListener { onClick?.invoke("call") }
        view.findViewById<View>(R.id.tv_task_gift).setOnClickListener { onClick?.invoke("gift") }
        view.findViewById<View>(R.id.tv_close).setOnClickListener {
            onClose?.invoke()
            dismissDialog()
        }
    }

    override fun initData() {
    }
}
