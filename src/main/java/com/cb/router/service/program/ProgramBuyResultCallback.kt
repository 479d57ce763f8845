package com.cb.router.service.program

import com.net.httpworker.entity.ProgramList

/** The end of buying a programme for an anchor: the programme bought, or the failure's message. */
interface ProgramBuyResultCallback {
    fun onBuySuccess(anchorId: String, program: ProgramList)
    fun onBuyFailure(message: String?)
}
