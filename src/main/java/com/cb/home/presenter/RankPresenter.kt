/*
 * On start, sends two income ranking requests, one per period, through a BaseModel tied to the
 * presenter's lifecycle, and hands each list to its own view method. The two replies are
 * independent, so either can arrive first.
 */
package com.cb.home.presenter

import app.api.AnchorApi
import app.home.view.RankView
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.net.httpworker.entity.RankData
import network.ApiClient
import network.BaseModel
import network.ResponseCallback
import params.RequestParams

/** The anchors' income ranking of this week and of this month (/v1/anchor/list/income_ranking). */
class RankPresenter : BaseUIPresenter<RankView>() {
    private val model = BaseModel()
    /**
     * The shared ApiClient is created on first use if none exists yet.
     */
    private val anchorApi by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(AnchorApi::class.java)
    }

    override fun start() {
        load("week") { view?.onWeekRankData(it) }
        load("month") { view?.onMonthRankData(it) }
    }

    private fun load(period: String, deliver: (List<RankData>?) -> Unit) {
        model.execute(anchorApi.getIncomeRanking(RequestParams().put(period, "type").body()), lifecycle, object : ResponseCallback<RankData>() {
            override fun onSuccess(response: BaseResponse<RankData>?) = deliver(response?.data?.list)

            // A failed request delivers null, so the view still hears back for that period.
            override fun onFailure(e: Throwable?) = deliver(null)
        })
    }

    override fun onDetach() {
    }
}
