/*
 * Fetches ad view configuration for a given ad type and publishes it to observers through
 * viewConfigData. lookAd first reports an ad view to the server and then, whether the report
 * succeeds or fails, calls getAdViewConfig so observers receive fresh configuration. Both requests
 * go through one lazily built AdModel bound to the presenter's lifecycle.
 */
package com.cb.advert

import androidx.lifecycle.MutableLiveData
import network.ResponseCallback
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.AdModel
import com.net.httpworker.entity.ad.ViewConfig
import params.RequestParams

class AdPresenter : BaseNoUIPresenter() {

    /**
     * Built on first use, so the lifecycle must be available by the time either request method is
     * first called.
     */
    private val model by lazy {
        AdModel(lifecycle)
    }
    val viewConfigData by lazy {
        MutableLiveData<ViewConfig>()
    }
    override fun start() {
        //不需要
    }

    override fun onDetach() {
        // 不需要
    }

    fun getAdViewConfig(type: String) {
        val observer = object : ResponseCallback<ViewConfig>(null) {
            override fun onSuccess(response: BaseResponse<ViewConfig>?) {
                // A null response or null data leaves the LiveData unchanged, so observers keep
                // the previous configuration. Assigning value must happen on the main thread.
                response?.let {
                    it.data?.let { viewConfigData.value = it }
                }
            }

            // Failures are ignored, so observers get no signal and keep the last value.
            override fun onError(e: Throwable?) {
            }
        }
        val params = RequestParams()
        params.put(type, "type")
        model.execute(model.api.getViewConfig(params.build()), model.lifecycle, observer)
    }

    fun lookAd(type: String) {
        val observer = object : ResponseCallback<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {
                // Both outcomes trigger the refresh, so a failed report still results in one
                // configuration request.
                getAdViewConfig(type)
            }

            override fun onError(e: Throwable?) {
                getAdViewConfig(type)
            }
        }
        val params = RequestParams()
        params.put(type, "type")
        model.execute(model.api.reportAd(params.build()), model.lifecycle, observer)
    }

}
