package com.cb.http.repository

import network.ApiClient
import network.ResponseCallback
import app.api.ProductApi
import com.cb.http.BaseResponse
import base.BaseRepo
import params.RequestParams

class ProductRepo : BaseRepo() {
    companion object {
        val productService by lazy {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            ApiClient.instance!!.create(ProductApi::class.java)
        }
        /**
         * Counts one showing of the coin pop-up at the backend (an empty body). The result is discarded,
         * so callers get no success or failure signal.
         */
        fun addDiamondPopupTimes() {
            val body = RequestParams().body()
            // bindActivity(null) leaves the request unbound to any activity.
            productService.addDiamondPopupTimes(body)
                .compose(bindActivity(null))
                .subscribe(object : ResponseCallback<Any>(null) {
                    override fun onSuccess(response: BaseResponse<Any>?) {

                    }

                    override fun onError(e: Throwable?) {

                    }
                })
        }

        /**
         * Same as addDiamondPopupTimes, for the VIP pop-up. Its outcome is ignored as well.
         */
        fun addVipPopupTimes() {
            val body = RequestParams().body()
            productService.addVipPopupTimes(body)
                .compose(bindActivity(null))
                .subscribe(object : ResponseCallback<Any>(null) {
                    override fun onSuccess(response: BaseResponse<Any>?) {

                    }

                    override fun onError(e: Throwable?) {

                    }
                })
        }
    }

}
