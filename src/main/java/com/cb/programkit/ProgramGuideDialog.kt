/*
 * Centered one-button dialog; tapping the button dismisses it.
 */
package com.cb.programkit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog

/** The first-time guide to programmes; "got it" closes it. */
class ProgramGuideDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_program_guide, container, false)

    override fun initView(view: View) {
        // There is no null check here, so the layout must contain tv_guide_ok.
        view.findViewById<View>(R.id.tv_guide_ok).setOnClickListener { onGuideClick(it) }
    }

    override fun initData() {
    }

    /**
     * The view argument is ignored; any call just closes the dialog.
     */
    fun onGuideClick(v: View) {
        dismissDialog()
    }
}
