package com.cb.router.service.gift

import com.net.httpworker.entity.GiftsBean

/** What the gift dialog tells its host: the user wants to top up, or chose count of a gift to send. */
interface IGiftServiceCallback {
    fun goReCharge()
    fun onSendGiftBean(count: Int, giftsBean: GiftsBean?)
}
