/*
 * Builds anchor-list, greeting and match requests for the home screens and runs them through the
 * base model's execute with the current lifecycle. Each method fills a RequestParams map, passing
 * the value first and the key second, and hands the caller's callback straight through. The
 * service on the shared API client is created on the first request.
 */
package com.cb.http.model

import network.ApiClient
import network.BaseModel
import network.ResponseCallback
import androidx.lifecycle.Lifecycle
import app.api.AnchorApi
import org.json.JSONArray
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.ConstellationUserList
import params.RequestParams

class HomeModel(var lifecycle: Lifecycle? = null): BaseModel() {

    private val homeService by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(AnchorApi::class.java)
    }
    fun loadHomeList(page: Int, callback: ResponseCallback<AnchorListData>?, country_code: String) {
        val params = RequestParams().apply {
            put(page, "page")
            put(country_code, "user_country_code")
        }
        execute(homeService.getAnchorCardList(params.body()), lifecycle, callback)
    }

    /**
     * Sends category 1 with the country code; loadLabelListByLanguage asks for the same kind of
     * list by language instead.
     */
    fun loadLabelListByCountry(page: Int, country_code: String, labelId: Int?, callback: ResponseCallback<AnchorListData>?) {
        val params = RequestParams().apply {
            put(page, "page")
            put(1, "category")
            put(country_code, "user_country_code")
            put(labelId, "label_id")
        }
        execute(homeService.getAnchorList(params.body()), lifecycle, callback)
    }

    fun loadLabelListByLanguage(page: Int, languageCode: String, labelId: Int?, callback: ResponseCallback<AnchorListData>?) {
        val params = RequestParams().apply {
            put(page, "page")
            put(1, "category")
            // The language goes to the V4 endpoint, under "language_code".
            put(languageCode, "language_code")
            put(labelId, "label_id")
        }
        execute(homeService.getAnchorListV4(params.body()), lifecycle, callback)
    }

    fun sayHiTo(anchorIdList: List<Int>, listener: ResponseCallback<Any>) {
        val param = RequestParams().apply {
            // The ids are wrapped in a JSONArray so they go as one array value, e.g. [3, 7] for
            // two anchors.
            put(JSONArray(anchorIdList), "anchor_id_list")
        }
        execute(homeService.sayHiDo(param.body()), lifecycle, listener)
    }

    /** The anchors to match with, the first one the match. */
    fun loadMatchUsers(callback: ResponseCallback<ConstellationUserList>?) {
        // No parameters are added; the request body is built from an empty RequestParams.
        execute(homeService.getConstellationUsers(RequestParams().body()), lifecycle, callback)
    }
}
