/*
 * Talks to payment endpoints through a private PaymentApi service created on first use from the
 * shared ApiClient. submitOrder posts a purchase's data with its order number to queryGooglePay,
 * and requestPayResult later asks queryPayment about an order under the same order_no key.
 */
package com.cb.http.repository

import network.ApiClient
import network.ResponseCallback
import android.app.Activity
import app.api.PaymentApi
import com.net.httpworker.entity.PayResult
import base.BaseRepo
import rx.ThreadTransformer
import params.RequestParams

class PaymentRepo : BaseRepo() {
    companion object {
        private val paymentService by lazy {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            val client = ApiClient.instance
            client!!.create(PaymentApi::class.java)
        }
        /**
         * Unlike requestPayResult, this always passes null to bindActivity, whichever screen
         * called it.
         */
        fun submitOrder(data: String,orderNo:String, observer: ResponseCallback<PayResult>) {
            val body = RequestParams().also {
                it.put(data,"data")
                it.put(orderNo,"order_no")
            }.body()
            paymentService.queryGooglePay(body)
                .compose(bindActivity(null))
                .subscribe(observer)
        }
        /**
         * activity only chooses the transformer and is never put into the body.
         */
        fun requestPayResult(activity: Activity?,orderId:String?,observer: ResponseCallback<PayResult>){
            val body = RequestParams().also {
                // orderId is put as given, null included.
                it.put(orderId,"order_no")
            }.body()
            // With no activity, ThreadTransformer is used instead, so bindActivity never receives
            // null here.
            paymentService.queryPayment(body)
                .compose(if (activity==null)ThreadTransformer() else bindActivity(activity))
                .subscribe(observer)
        }
    }

}
