package com.cb.advert

import ads.AdCloseMonitor
import android.app.Activity
import app.advert.impl.AdCallResponseHandler
import app.advert.impl.AdConfig
import app.advert.impl.AdInfo
import app.advert.impl.ShowAdWithListenerTask
import app.advert.impl.ShowCachedAdTask
import app.api.AdApi
import app.ui.listener.LoadCallback
import com.cb.advert.db.AdvertType
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.ad.TopOnConfig
import db.ActivityTracker
import io.reactivex.Observable
import network.ApiClient
import network.ResponseCallback
import params.RequestParams
import rx.ThreadTransformer

/**
 * The app's ads: the unit ids come from the server's ad config (/v1/user/ad/adminConfig, loaded when the
 * store starts), index 0 is the reward unit and 1 the interstitial one; AdvertImpl shows them.
 */
class AdvertFactory {
    private val impl = AdvertImpl()

    /** An ad's callbacks: the end of the ad, the reward and the close (its watched time reported on close). */
    open class AdvertRequest : LoadCallback {
        var placement: String? = null
        open fun onRewarded(info: AdInfo?) {}
        open fun onAdEnd(info: AdInfo?) {}
        open fun onAdClosed(info: AdInfo?) {}

        override fun onPlayEnd(info: AdInfo?) = onAdEnd(info)
        override fun onRewardGranted(info: AdInfo?) = onRewarded(info)
        override fun onClosed(info: AdInfo?) {
            AdCloseMonitor.onAdClose()
            onAdClosed(info)
        }

        override fun onClicked() {}
        override fun onFailed() {}
        override fun onShown(info: AdInfo?) = AdCloseMonitor.onAdShow()
        override fun onPlayStart() {}
    }

    /** Runs the callback once the ad closes. */
    class AdvertCallback(placement: String, private val callback: (() -> Unit)?) : AdvertRequest() {
        init {
            this.placement = placement
        }

        override fun onAdClosed(info: AdInfo?) {
            callback?.invoke()
        }
    }

    fun getAdId(type: Int): String? = when (type) {
        0 -> AdConfig.rewardAdUnitIds?.firstOrNull()
        else -> AdConfig.interstitialAdUnitIds?.firstOrNull()
    }

    fun getAdType(adUnitId: String): AdvertType = when {
        AdConfig.rewardAdUnitIds?.contains(adUnitId) == true -> AdvertType.REWARD_VIDEO
        AdConfig.interstitialAdUnitIds?.contains(adUnitId) == true -> AdvertType.INTERSTITIAL
        else -> AdvertType.UNKNOWN
    }

    fun isAdReady(adUnitId: String?): Boolean = adUnitId != null && impl.isAdReady(adUnitId, getAdType(adUnitId))

    fun showAd(adUnitId: String?, activity: Activity, request: AdvertRequest?) {
        if (adUnitId == null) {
            request?.onFailed()
            return
        }
        impl.showAd(adUnitId, activity, getAdType(adUnitId), request)
    }

    /** Loads the unit ids of the server's ad config into AdConfig. */
    fun loadConfig() {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient()
        }
        ApiClient.instance!!.create(AdApi::class.java).getAdminConfig(RequestParams().build())
            .compose(ThreadTransformer())
            .subscribe(object : ResponseCallback<TopOnConfig>(null) {
                override fun onSuccess(response: BaseResponse<TopOnConfig>?) {
                    val config = response?.data ?: return
                    AdConfig.rewardAdUnitIds = config.reward_ids?.toTypedArray()
                    AdConfig.interstitialAdUnitIds = config.interstitial_ids?.toTypedArray()
                }
            })
    }

    companion object {
        private var factory = AdvertFactory()

        @JvmStatic
        fun getInstance(): AdvertFactory = factory

        /** Shows the reward ad for the placement, or runs onFail when none is ready. */
        fun showAd(placement: String, onFail: () -> Unit, request: AdvertRequest) {
            val adId = factory.getAdId(0)
            ThreadPool.runDelayed(0L, ShowCachedAdTask(factory.isAdReady(adId), request, placement, adId, onFail))
        }

        /** Asks the server whether an ad may be shown here (/v1/user/ad/view); code "1000" shows one. */
        fun showAd(tag: String, placement: String, onShow: () -> Unit, onFallback: () -> Unit) {
            val params = RequestParams()
            params.put(placement, "placement")
            @Suppress("UNCHECKED_CAST")
            (UserRepo.getUserService().getAdsView(params.build()) as Observable<BaseResponse<Any>>)
                .compose(ThreadTransformer())
                .subscribe(AdCallResponseHandler(placement, onShow, onFallback))
        }

        /** Shows the interstitial unit for the placement (onShow once it closes), or runs onFallback. */
        fun tryShowAd(tag: String, placement: String, onShow: () -> Unit, onFallback: () -> Unit) {
            val adId = factory.getAdId(1)
            ThreadPool.runDelayed(0L, ShowAdWithListenerTask(factory.isAdReady(adId), adId, placement, onShow, onFallback))
        }

        /** An ad where a screen offers one (the chat on leaving): the server decides, through the ad gate. */
        fun showAdvert(page: String, placement: String) = showAd(page, placement, {}, {})

        /** A new factory for a new application (the store's start). */
        fun reset() {
            factory = AdvertFactory()
            AdConfig.rewardAdUnitIds = null
            AdConfig.interstitialAdUnitIds = null
        }
    }
}
