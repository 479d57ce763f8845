/*
 * Reports the end of a call to the server; the service is built lazily on the shared API client,
 * and getApi exposes that same service for other requests.
 */
package com.cb.http.model

import network.ApiClient
import network.BaseModel
import androidx.lifecycle.Lifecycle
import app.api.CallApi
import params.RequestParams

class CallModel(var lifecycle: Lifecycle? = null): BaseModel() {
    private val callService by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(CallApi::class.java)
    }

    fun getApi(): CallApi = callService

    fun reportCallEnd(channelName: String?, reason: String, complete: Boolean) {
        val params = RequestParams().apply {
            put(channelName, "channel_name")
            put(complete , "complete")
            put(reason, "close_reason")
        }
        // No callback is passed, so the result of this request is not observed here.
        execute(callService.stopCall(params.body()), lifecycle, null)
    }

}
