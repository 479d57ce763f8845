/*
 * Holds a private, lazily built home service on the shared API client, creating that client first
 * if none exists.
 */
package com.cb.http.model

import network.ApiClient
import network.BaseModel
import androidx.lifecycle.Lifecycle
import app.api.HomeApi

class CommonModel(var lifecycle: Lifecycle? = null): BaseModel() {
    private val commonService by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(HomeApi::class.java)
    }

}
