package com.cb.store

import androidx.lifecycle.ViewModel
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import network.ResponseCallback

/** The decline of a store pop-up: the server (/v1/user/card/no_thank) says what follows it. */
class CardsPresenter : ViewModel() {
    // not bound to the dialog: it is dismissed before the reply comes
    private val model = UserModel(null)

    fun noThank(
        code: Int,
        mCoinSuccess: () -> Unit,
        mVipSuccess: () -> Unit,
        mAdCall: () -> Unit,
        mDiamondSuccess: () -> Unit,
        mError: () -> Unit
    ) {
        model.declinePopup(code.toString(), object : ResponseCallback<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response?.isSuccess != true) return mError()
                when ((response.data as? Map<*, *>)?.get("type")) {
                    "coin" -> mCoinSuccess()
                    "vip" -> mVipSuccess()
                    "ad" -> mAdCall()
                    "diamond" -> mDiamondSuccess()
                }
            }

            override fun onFailure(e: Throwable?) = mError()
        })
    }
}
