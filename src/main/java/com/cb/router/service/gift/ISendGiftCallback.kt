package com.cb.router.service.gift

import com.net.httpworker.entity.GiftsBean

/** The end of sending a gift: the gift sent (as the server has it), or the failure's message. */
interface ISendGiftCallback {
    fun sendSuccess(giftId: Int, giftName: String?, giftsBeans: GiftsBean)
    fun onFailure(message: String?)
}
