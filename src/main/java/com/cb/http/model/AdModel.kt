/*
 * Sends a countdown value to the server through the shared API client, which the lazy api property
 * creates on first access if none exists yet.
 */
package com.cb.http.model

import network.ApiClient
import network.BaseModel
import network.ResponseCallback
import androidx.lifecycle.Lifecycle
import app.api.AdApi
import com.cb.http.BaseResponse
import params.RequestParams

class AdModel(val lifecycle: Lifecycle? = null): BaseModel() {
    val api by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(AdApi::class.java)
    }

    /**
     * Both callback bodies are empty, so the caller learns nothing of success or failure.
     */
    fun sendCountDown(countDown: Long) {
        val params = RequestParams().apply {
            put(countDown, "count_down")
        }
        execute(api.addCoins(params.body()), lifecycle, object : ResponseCallback<Any>(null) {
            override fun onFailure(e: Throwable?) {

            }

            override fun onSuccess(response: BaseResponse<Any>?) {

            }
        })
    }
}
