/*
 * Centered dialog that marks the stored gender as selected and reports the user's tap to a
 * listener before it closes. showGenderDialog stores the value that initView reads, so the value
 * must be set before the view is built.
 */
package com.cb.mineui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.mineui.R

/** Picks the gender: 3 boy, 2 girl; the current one is marked. */
class GenderDialog : BaseCenterDialog() {
    private var listener: ((Int) -> Unit)? = null
    /**
     * Any value other than 3 marks the girl option, for example 2 or 0.
     */
    private var gender = 3

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun showGenderDialog(context: Context, gender: Int) {
        this.gender = gender
        showDialog(context, null)
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_gender, container, false)

    override fun initView(view: View) {
        val boy = view.findViewById<View>(R.id.tv_boy)!!
        val girl = view.findViewById<View>(R.id.tv_girl)!!
        boy.isSelected = gender == 3
        girl.isSelected = gender != 3
        boy.setOnClickListener { choose(3) }
        girl.setOnClickListener { choose(2) }
    }

    /**
     * The dialog is dismissed even when no listener is set, so a tap then only closes it.
     */
    private fun choose(value: Int) {
        listener?.invoke(value)
        dismissDialog()
    }

    override fun initData() {
    }
}
