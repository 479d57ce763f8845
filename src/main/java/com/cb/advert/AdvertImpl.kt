/*
 * Connects the app's ad units to AnyThink's auto-load SDK. A unit's AdvertType picks either the
 * rewarded-video API or the interstitial API, both for the ready check and for the show. The SDK's
 * events reach the caller's LoadCallback through the event listeners, and createAdInfo copies an
 * SDK ad info into the app's AdInfo.
 */
package com.cb.advert

import android.app.Activity
import app.advert.impl.AdInfo
import app.advert.impl.InterstitialEventListener
import app.advert.impl.RewardVideoEventListener
import app.ui.listener.LoadCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.cb.advert.db.AdvertType

/** The AnyThink ad network: shows a unit as its format asks, its events mapped onto the caller's LoadCallback. */
class AdvertImpl {

    fun isAdReady(adUnitId: String?, type: AdvertType): Boolean = when (type) {
        AdvertType.REWARD_VIDEO, AdvertType.REWARD_INTERSTITIAL -> ATRewardVideoAutoAd.isAdReady(adUnitId)
        AdvertType.INTERSTITIAL -> ATInterstitialAutoAd.isAdReady(adUnitId)
        AdvertType.UNKNOWN -> false
    }

    fun showAd(adUnitId: String, activity: Activity, type: AdvertType, callback: LoadCallback?) {
        when (type) {
            AdvertType.REWARD_VIDEO, AdvertType.REWARD_INTERSTITIAL ->
                ATRewardVideoAutoAd.show(activity, adUnitId, RewardVideoEventListener(this, callback))
            AdvertType.INTERSTITIAL ->
                ATInterstitialAutoAd.show(activity, adUnitId, InterstitialEventListener(this, callback))
            // An unknown format is reported to the callback as a failure at once, so the caller
            // still hears an outcome.
            AdvertType.UNKNOWN -> callback?.onFailed()
        }
    }

    companion object {
        @JvmStatic
        fun createAdInfo(advert: AdvertImpl, entity: ATAdInfo?): AdInfo = AdInfo().apply {
            // The unit id and the placement id both take the TopOn placement id. A null entity
            // leaves every field null and the revenue at 0.0.
            adUnitId = entity?.topOnPlacementId
            placementId = entity?.topOnPlacementId
            adType = entity?.topOnAdFormat
            adNetworkName = entity?.networkName
            revenue = entity?.publisherRevenue ?: 0.0
        }
    }
}
