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
            val client = ApiClient.instance
            client!!.create(ProductApi::class.java)
        }
        /**
         * Sends an empty body to addDiamondPopupTimes. The result is discarded, so callers get no
         * success or failure signal.
         */
        fun requestProductFirst() {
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
         * Same as requestProductFirst, but for addVipPopupTimes. Its outcome is ignored as well.
         */
        fun requestProductSecond() {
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
