package com.cb.router.provider

import android.app.Activity
import android.os.Bundle
import com.cb.giftkit.GiftDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.GiftRepo
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.gift.ISendGiftCallback
import com.net.httpworker.entity.GiftsBean
import network.ResponseCallback
import params.RequestParams
import rx.ThreadTransformer

/**
 * Gifts as the chat, the anchor profile and the call screens use them: the gift dialog (one at a time) and
 * sending a gift to an anchor (/v1/gifts/send).
 */
object GiftServiceProvider {
    private var dialog: GiftDialog? = null

    /** Shows the gift dialog over the activity; the callback hears the gift chosen or the wish to top up. */
    fun showGiftDialog(activity: Activity, callback: IGiftServiceCallback) {
        dismissGiftDialog()
        dialog = GiftDialog.show(activity, callback)
    }

    fun dismissGiftDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Sends count of the gift to the anchor; source names the screen (6 chat, 3 call), callId the call it is sent in, if
     * any. A refusal opens its code's pop-up (8101: too few coins) before the callback hears of it.
     */
    fun sendGift(anchorId: Int, source: Int, callId: String, count: Int, gift: GiftsBean, callback: ISendGiftCallback) {
        val params = RequestParams()
        params.put(anchorId, "anchor_id")
        params.put(gift.id, "gift_id")
        params.put(count, "count")
        params.put(source, "source")
        params.put(callId, "call_id")
        GiftRepo.giftService.sendGift(params.build()).compose(ThreadTransformer()).subscribe(object : ResponseCallback<GiftsBean>(Bundle().apply { putInt("source", source) }) {
            override fun onSuccess(response: BaseResponse<GiftsBean>?) {
                val sent = response?.data
                if (response?.isSuccess() == true && sent != null) {
                    sent.ask_message_id = gift.ask_message_id
                    sent.scene = gift.scene
                    callback.sendSuccess(sent.id, sent.name, sent)
                } else {
                    callback.onFailure(response?.errorMsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                callback.onFailure(e?.message)
            }
        })
    }
}
