package com.cb.home.presenter

import app.home.view.HomeView
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.HomeModel
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.SayHiData
import network.ApiClient
import network.ResponseCallback
import org.greenrobot.eventbus.EventBus
import params.RequestParams
import rx.ThreadTransformer
import session.UserSession
import app.api.AnchorApi
import app.api.HomeApi

/**
 * The home tab's data: the countries (/v1/index/languages), the anchors of a country (/v1/anchor/list/v3),
 * the daily box (/v1/user/task/box_config), the broadcasts (/v1/user/broadcast/list, posted sticky) and the
 * anchors waiting for a hello (/v1/anchor/index/new_say_hi).
 */
class FeedPresenter : BaseUIPresenter<HomeView>() {
    private val homeModel by lazy { HomeModel(lifecycle) }
    private val anchorApi by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(AnchorApi::class.java)
    }
    private val homeApi by lazy {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(HomeApi::class.java)
    }
    private var dayBoxConfig: DayBoxConfig? = null
    private var dayBoxLoadedAt = 0L

    override fun start() {
        view?.onMyRole(UserSession.getInstance().loginType)
        homeModel.execute(anchorApi.getLanguages(APP_ID), lifecycle, object : ResponseCallback<CountryData>() {
            override fun onSuccess(response: BaseResponse<CountryData>?) {
                view?.onLanguageList(response?.data?.languages, response?.data?.new_languages)
            }

            override fun onFailure(e: Throwable?) {
                view?.onLanguageList(null, null)
            }
        })
        homeApi.getBroadcastList(RequestParams().body())
            .compose(ThreadTransformer())
            .subscribe(object : ResponseCallback<BroadcastDataList>() {
                override fun onSuccess(response: BaseResponse<BroadcastDataList>?) {
                    response?.data?.let { EventBus.getDefault().postSticky(it) }
                }
            })
        homeModel.execute(anchorApi.getNewSayHi(RequestParams().body()), lifecycle, object : ResponseCallback<SayHiData?>() {
            override fun onSuccess(response: BaseResponse<SayHiData?>?) {
                val data = response?.data
                if (!data?.list.isNullOrEmpty()) view?.onSayHi(data, true)
            }
        })
    }

    /** Page of the anchors of a country; isManual says the user asked for it (pull, filter). */
    fun getAnchorList(page: Int, countryCode: String?, isManual: Boolean, labelId: Int) {
        homeModel.loadLabelListByCountry(page, countryCode ?: "ALL", labelId, object : ResponseCallback<AnchorListData>() {
            override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                val data = response?.data
                if (data == null) view?.onAnchorNetError() else view?.onAnchorList(isManual, data.list, data.isIs_recommend)
            }

            override fun onFailure(e: Throwable?) {
                view?.onAnchorNetError()
            }
        })
    }

    /** The user is back on the feed: the list is asked for again. */
    fun doOnResume() {
        getAnchorList(1, null, false, 0)
    }

    /** Seconds until the daily box opens, or null before its state has loaded. */
    fun getLeftSeconds(): Long? = dayBoxConfig?.let {
        maxOf(0L, it.left_seconds - (System.currentTimeMillis() - dayBoxLoadedAt) / 1000)
    }

    fun getTotalSeconds(): Long? = dayBoxConfig?.total_seconds

    /** The box has no turntable in this app. */
    fun getTurntableConfig(): Any? = null

    fun refreshDayBoxConfig() {
        UserRepo.fetchDayBoxConfig(object : ResponseCallback<DayBoxConfig>() {
            override fun onSuccess(response: BaseResponse<DayBoxConfig>?) {
                val config = response?.data ?: return
                dayBoxConfig = config
                dayBoxLoadedAt = System.currentTimeMillis()
                val left = config.left_seconds
                view?.onDayBoxConfig(left <= 0, String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60))
            }
        })
    }

    override fun onDetach() {
    }

    companion object {
        /** This app's id at the backend. */
        const val APP_ID = 1
    }
}
