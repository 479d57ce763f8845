package com.cb.router.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.cb.programkit.ProgramGuideDialog
import com.cb.programkit.ProgramListDialog
import com.cb.router.service.program.ProgramBuyResultCallback
import com.net.httpworker.entity.ProgramList
import db.KeyValueStore

/**
 * Programmes (paid performances) as the chat and call screens offer them: the first-time guide (once on a
 * device) and the anchor's programme list (com.cb.programkit), where a tap on a price buys one.
 */
object ProgramProvider {
    private val store = KeyValueStore("program")

    /** The first-time guide to programmes: shown once, then never again on this device. */
    fun showProgramGuideDialog(activity: Activity, fromChat: Boolean) {
        if (store.getBoolean("guide_shown", false)) return
        store.putBoolean("guide_shown", true)
        ProgramGuideDialog().showDialog(activity, Bundle())
    }

    /** The anchor's programmes (null: the dialog loads them); buying one tells the callback. */
    fun showProgramDialog(activity: Activity, anchorId: String?, programs: List<ProgramList?>?, fromChat: Boolean, callback: ProgramBuyResultCallback) {
        show(activity, anchorId?.toIntOrNull() ?: 0, programs, null, callback)
    }

    /** The programmes of the anchor of the call callId; ordering one tells the callback. */
    fun showProgramDialogInCall(context: Context, anchorId: Int, programs: List<ProgramList?>?, callId: String, fromChat: Boolean, callback: ProgramBuyResultCallback) {
        show(context, anchorId, programs, callId, callback)
    }

    private fun show(context: Context, anchorId: Int, programs: List<ProgramList?>?, callId: String?, callback: ProgramBuyResultCallback) {
        val dialog = ProgramListDialog()
        dialog.anchorId = anchorId
        dialog.programs = programs
        dialog.callId = callId
        dialog.callback = callback
        dialog.showDialog(context, Bundle())
    }
}
