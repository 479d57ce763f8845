/*
 * Posts a message string under the payload key through a lazily built MessageApi service, applying
 * ThreadTransformer before observer subscribes.
 */
package com.cb.http.repository

import network.ApiClient
import network.ResponseCallback
import app.api.MessageApi
import base.BaseRepo
import params.RequestParams
import rx.ThreadTransformer

class MessageRepo : BaseRepo() {
    companion object {
        val messageService by lazy {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            ApiClient.instance!!.create(MessageApi::class.java)
        }
        fun sendMessage(message: String, observer: ResponseCallback<Any>) {
            val body = RequestParams().also {
                it.put(message, "payload")
            }.body()
            // If sendMessage returns null, the safe calls stop the chain and observer is never
            // called.
            messageService.sendMessage(body)?.compose(ThreadTransformer())?.subscribe(observer)
        }
    }
}
