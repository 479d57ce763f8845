/*
 * A full-width dialog pinned to the bottom of the screen with two options. The clear option closes
 * it and hands the tapped view to the OptionClickListener, while cancel only closes it.
 */
package com.cb.chat.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.R

/** The message list's "more" menu at the bottom of the screen: clear the conversations older than 7 days, or cancel. */
class MessageMoreFuncDialog : BaseCenterDialog() {
    interface OptionClickListener {
        fun onOptionClick(view: View)
    }

    private var optionClickListener: OptionClickListener? = null

    fun setOptionClickListener(listener: OptionClickListener) {
        optionClickListener = listener
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_message_more, container, false)

    override fun initView(view: View) {
        view.findViewById<View>(R.id.tv_clear_conversation).setOnClickListener {
            dismissDialog()
            // The listener runs after the dialog is dismissed and gets the tapped view, so it can
            // tell the option by its id.
            optionClickListener?.onOptionClick(it)
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    override fun gravity(): Int = Gravity.BOTTOM

    override fun setDialogWidthRate(): Float = 1f
}
