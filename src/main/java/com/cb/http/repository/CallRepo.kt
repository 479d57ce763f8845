/*
 * Requests the call price for one anchor: requestCallPrice posts anchor_id through the private
 * CallApi service, which is reachable only here, and passes the nullable lifecycle to
 * LifecycleTransformer before observer subscribes.
 */
package com.cb.http.repository

import network.ApiClient
import network.ResponseCallback
import androidx.lifecycle.Lifecycle
import app.api.CallApi
import base.BaseRepo
import com.net.httpworker.entity.CallPriceData
import base.LifecycleTransformer
import params.RequestParams

class CallRepo : BaseRepo() {
    companion object {
        /**
         * Built on first use; if the shared ApiClient.instance is still null it is created here
         * and left set for the other repositories to reuse.
         */
        private val callService by lazy {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            ApiClient.instance!!.create(CallApi::class.java)
        }
        fun requestCallPrice(anchorId:Int,lifecycle: Lifecycle?, observer: ResponseCallback<CallPriceData>){
            val body = RequestParams().also {
                it.put(anchorId,"anchor_id")
            }.body()
            callService.getPriceConfig(body).compose(LifecycleTransformer(lifecycle))
                .subscribe(observer)
        }
    }
}
