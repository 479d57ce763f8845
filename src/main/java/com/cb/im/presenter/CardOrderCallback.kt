/*
 * Sends the card-unlock result to the presenter's view: a successful response passes its data list
 * to onCardEnough, and any other response calls onCardNotEnough.
 */
package com.cb.im.presenter

import android.os.Bundle
import network.ResponseCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.BlurMsgEntity

class CardOrderCallback(bundle: Bundle, val presenter: VideoRecommendPresenter) : ResponseCallback<BlurMsgEntity>(bundle) {
    override fun onResponse(response: BaseResponse<BlurMsgEntity>?) {
        // A null response or an error leaves the view untouched.
        response?.let {
            if (response.isSuccess()) {
                presenter.view?.onCardEnough(response.data?.list)
            } else {
                presenter.view?.onCardNotEnough()
            }
        }
    }

    override fun onError(e: Throwable?) {
    }


}
