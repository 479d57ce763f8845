package com.cb.videocall.activity

import com.cb.router.service.program.ProgramBuyResultCallback
import com.net.httpworker.entity.ProgramList
import db.ToastHelper

/** A programme ordered in a call: the programme bar fades and goes; a refused order shows why. */
class ProgramSelectCallback(val holder: CallActivity.CallingHolder, val activity: CallActivity) : ProgramBuyResultCallback {
    override fun onBuySuccess(anchorId: String, program: ProgramList) {
        holder.binding?.cslProgramLayout?.let {
            it.animate().setDuration(300).alpha(0f)
            holder.hideProgramLayout(it)
        }
    }

    override fun onBuyFailure(message: String?) {
        ToastHelper.show(0, message)
    }
}
