/*
 * Exposes a lazily created GiftApi service built from the shared ApiClient.instance, creating that
 * client first if it is absent.
 */
package com.cb.http.repository

import network.ApiClient
import app.api.GiftApi
import base.BaseRepo

class GiftRepo : BaseRepo() {
    companion object {
        val giftService by lazy {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            ApiClient.instance!!.create(GiftApi::class.java)
        }
    }
}
