/*
 * Forwards AnyThink reward video events to an optional LoadCallback, converting each event's
 * ATAdInfo through AdvertImpl.createAdInfo first. Play start, play end, reward and close pass that
 * AdInfo on; failure and click drop it.
 */
package app.advert.impl

import app.ui.listener.LoadCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.cb.advert.AdvertImpl
import com.library.common.handler.ThreadPool

/**
 * Maps reward video events onto LoadCallback. onReward reports through onRewardGranted, separate
 * from play end's onPlayEnd.
 */
class RewardVideoEventListener(
    private val advert: AdvertImpl,
    private val listener: LoadCallback?
) : ATRewardVideoAutoEventListener() {

    override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        // Play start fires onPlayStart first, then onShown, and only the second call carries
        // the AdInfo.
        listener?.onPlayStart()
        listener?.onShown(adInfo)
    }

    override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        listener?.onPlayEnd(adInfo)
    }

    /**
     * The AdError is not forwarded, so the listener only learns that playback failed.
     */
    override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
        AdvertImpl.createAdInfo(advert, entity)
        if (listener != null) {
            listener.onFailed()
        }
    }

    override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        // Close reaches onClosed 500 ms later through ThreadPool.runDelayed, using the AdInfo
        // built before the delay.
        ThreadPool.runDelayed(500L) {
            listener?.onClosed(adInfo)
        }
    }

    override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
        AdvertImpl.createAdInfo(advert, entity)
        listener?.onClicked()
    }

    /**
     * Reward and play end are separate events with their own callbacks, and each builds its own
     * AdInfo.
     */
    override fun onReward(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        listener?.onRewardGranted(adInfo)
    }
}
