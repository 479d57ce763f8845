/*
 * Fetches say-hi anchors through an AnchorApi service made lazily from the shared
 * ApiClient.instance, which is created if still null.
 */
package com.cb.http.repository

import network.ApiClient
import network.ResponseCallback
import androidx.fragment.app.Fragment
import app.api.AnchorApi
import base.BaseRepo
import com.net.httpworker.entity.SayHiData
import params.RequestParams

class HomeRepo : BaseRepo() {
    companion object {
        val homeService by lazy {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient()
            }
            ApiClient.instance!!.create(AnchorApi::class.java)
        }
        fun requestSayHiAnchors(fragment: Fragment?, observer: ResponseCallback<SayHiData>){
            // No parameters are added, so the request carries an empty body; the nullable fragment
            // goes unchanged to bindFragment.
            val body = RequestParams().body()
            homeService.getNewSayHi(body)
                .compose(bindFragment(fragment))
                .subscribe(observer)
        }
    }
}
