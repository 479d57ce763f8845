/*
 * Exposes a lazily created TokenApi service built from the shared ApiClient.instance, creating
 * that client first if it is absent.
 */
package com.cb.http.repository

import network.ApiClient
import app.api.TokenApi
import base.BaseRepo

class RtmRepo : BaseRepo() {
    companion object {
        val rtmService by lazy {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            ApiClient.instance!!.create(TokenApi::class.java)
        }
    }
}
