/*
 * Sends reporting requests through two lazily built services, ReportApi and HomeApi, both taken
 * from the shared ApiClient.instance. markReported and reportEvent subscribe observers of their
 * own that do nothing, so callers never see their outcome, while reportPage and reportUser hand
 * results to the caller's observer.
 */
package com.cb.http.repository

import network.ApiClient
import network.ResponseCallback
import app.api.HomeApi
import app.api.ReportApi
import com.cb.http.BaseResponse
import base.BaseRepo
import base.NoOpObserver
import rx.ThreadTransformer
import params.RequestParams

/** 上报数据 */
object ReportRepo : BaseRepo() {
    val apiService by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(ReportApi::class.java)
    }
    val commonService by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(HomeApi::class.java)
    }

    /** 将 fb_troas 记录的状态更新为 200 */
    fun markReported(id: Int) {
        // fb_troas_id carries id, and this request goes through commonService on HomeApi rather
        // than apiService.
        val body = RequestParams().also { map ->
            map.put(id, "fb_troas_id")
            map.put(200, "state")
        }.body()
        commonService.updateFbtroas(body)
            .compose(ThreadTransformer())
            .subscribe(object : ResponseCallback<Any>(null) {
                override fun onError(e: Throwable?) {

                }

                override fun onSuccess(response: BaseResponse<Any>?) {

                }
            })
    }

    fun reportPage(pageLocation: String, observer: ResponseCallback<Any>) {
        val body = RequestParams().also {
            it.put(pageLocation, "page_location")
        }.body()
        apiService.reportPage(body)
            .compose(ThreadTransformer())
            .subscribe(observer)
    }

    /**
     * -1 means no value: reportEvent(event = "x") sends only event, while reportEvent(3, "x") also
     * sends be_like 3. Because beLike comes first, event must be named when beLike is left out.
     */
    fun reportEvent(beLike: Int = -1, event: String) {
        val body = RequestParams().also {
            it.put(event, "event")
            if (beLike != -1) {
                it.put(beLike, "be_like")
            }
        }.body()
        apiService.reportEvent(body)
            .compose(ThreadTransformer())
            .subscribe(NoOpObserver())
    }

    /** Reports the user peerId (type: where from, 3 a call, 4 the video pager). */
    fun reportUser(type: Int, peerId: String?, observer: ResponseCallback<Any>) {
        // peerId may be null and is put under be_report as given.
        val body = RequestParams().also {
            it.put(type, "type")
            it.put(peerId, "be_report")
        }.body()
        apiService.reportUser(body)
            .compose(ThreadTransformer())
            .subscribe(observer)
    }
}
