package app.advert.impl

import app.ui.listener.LoadCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.cb.advert.AdvertImpl
import com.library.common.handler.ThreadPool

/**
 * Maps interstitial events onto LoadCallback: show→onItemSelected, video end→onDataLoaded,
 * click→onLoadStart, close→onClosed.
 */
class InterstitialEventListener(
    private val advert: AdvertImpl,
    private val listener: LoadCallback?
) : ATInterstitialAutoEventListener() {

    override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
        // The listener gets no AdInfo on video start, only onRetry.
        AdvertImpl.createAdInfo(advert, entity)
        listener?.onRetry()
    }

    override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        listener?.onDataLoaded(adInfo)
    }

    override fun onInterstitialAdVideoError(error: AdError?) {
        if (listener != null) {
            error?.desc
            listener.onLoadEnd()
        }
    }

    override fun onInterstitialAdClicked(entity: ATAdInfo?) {
        AdvertImpl.createAdInfo(advert, entity)
        listener?.onLoadStart()
    }

    override fun onInterstitialAdShow(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        listener?.onItemSelected(adInfo)
    }

    override fun onInterstitialAdClose(entity: ATAdInfo?) {
        val adInfo = AdvertImpl.createAdInfo(advert, entity)
        // AdInfo is built at close time, but the listener hears of the close 500 ms later on
        // ThreadPool.
        ThreadPool.runDelayed(500L) {
            listener?.onItemRemoved(adInfo)
        }
    }
}
