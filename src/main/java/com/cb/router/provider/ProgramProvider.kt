package com.cb.router.provider

import android.app.Activity
import com.cb.router.service.program.ProgramBuyResultCallback

/**
 * Programmes (paid performances) as the chat and call screens offer them. The programme list dialog
 * (com.cb.programkit) is not written yet (README): until it is, neither the guide nor the list shows.
 */
object ProgramProvider {
    /** The first-time guide to programmes. */
    fun showProgramGuideDialog(activity: Activity, fromChat: Boolean) {
    }

    /** The anchor's programmes; buying one tells the callback. */
    fun showProgramDialog(activity: Activity, anchorId: String?, programs: Any?, fromChat: Boolean, callback: ProgramBuyResultCallback) {
    }
}
