package com.cb.videocall.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.dialog.click.DialogDispatcher
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.gift.ISendGiftCallback
import com.cb.videocall.CommonCallManager
import com.net.httpworker.entity.GiftsBean

/**
 * The gift dialog of a call: a chosen gift is paid for at the server and sent to the anchor of the call as a
 * gift message; topping up opens the store's pop-up (a gift the coins do not pay for opens it from its refusal).
 */
class GiftDialogCallback(val activity: Activity, val context: Context) : IGiftServiceCallback {
    override fun goReCharge() {
        GiftServiceProvider.dismissGiftDialog()
        DialogDispatcher.showDialogForCode(Bundle().apply { putInt("source", 1) }, "8101")
    }

    override fun onSendGiftBean(count: Int, giftsBean: GiftsBean?) {
        GiftServiceProvider.dismissGiftDialog()
        val gift = giftsBean ?: return
        val manager = CommonCallManager.getInstance()
        GiftServiceProvider.sendGift(manager.getAnchorId(), 3, manager.getCallId(), count, gift, object : ISendGiftCallback {
            override fun sendSuccess(giftId: Int, giftName: String?, giftsBeans: GiftsBean) {
                (activity as? CallActivity)?.presenter?.sendGiftMessage(count, giftsBeans, manager.getAnchorId())
            }

            override fun onFailure(message: String?) {
            }
        })
    }
}
