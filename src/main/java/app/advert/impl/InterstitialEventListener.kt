/*
 * Forwards AnyThink interstitial events to an optional LoadCallback. Each event except video error
 * first builds an AdInfo through AdvertImpl.createAdInfo. When listener is null, every forward is
 * skipped.
 */
package app.advert.impl

import app.ui.listener.LoadCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.cb.advert.AdvertImpl
import com.library.common.handler.ThreadPool

/**
 * Maps interstitial events onto LoadCallback: show→onShown, video end→onPlayEnd,
 * click→onClicked, close→onClosed.
 */
class InterstitialEventListener(
    private val advert: AdvertImpl,
    private val listener: LoadCallback?
) : ATInterstitialAutoEventListener() {

    override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
        // The listener gets no AdInfo on video start, only onPlayStart.
        AdvertImpl.createAdInfo(advert, entity)
        listener?.onPlayStart()
    }

    override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        listener?.onPlayEnd(adInfo)
    }

    /**
     * Video errors map to onFailed with no AdInfo, and the AdError is not passed on.
     */
    override fun onInterstitialAdVideoError(error: AdError?) {
        if (listener != null) {
            listener.onFailed()
        }
    }

    override fun onInterstitialAdClicked(entity: ATAdInfo?) {
        // The built AdInfo is discarded because onClicked takes no argument.
        AdvertImpl.createAdInfo(advert, entity)
        listener?.onClicked()
    }

    override fun onInterstitialAdShow(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        listener?.onShown(adInfo)
    }

    override fun onInterstitialAdClose(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        // onClosed runs 500 ms after the close event through ThreadPool.runDelayed and carries the
        // AdInfo built before the delay.
        ThreadPool.runDelayed(500L) {
            listener?.onClosed(adInfo)
        }
    }
}
