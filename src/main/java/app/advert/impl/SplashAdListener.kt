/*
 * Handles AnyThink splash events for one Activity. It shows the splash over the decor view and
 * reports through onResult whether it was shown. Unshown outcomes and dismissal release the
 * splash, and dismissal also runs onDismiss.
 */
package app.advert.impl

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.cb.advert.AdvertImpl
import db.ActivityTracker

class SplashAdListener(
    private val onResult: (Boolean) -> Unit, private val advert: AdvertImpl, private val activity: Activity, private val onDismiss: () -> Unit
) : ATSplashAdListener {

    override fun onAdLoaded(success: Boolean) {
        // Reports true only after calling show. Showing needs the splash not to be suppressed by
        // ActivityTracker, AdConfig.splashAllowed to be set, and success to be false. Any other
        // combination reports false.
        if (!ActivityTracker.splashSuppressed && !success && AdConfig.splashAllowed) {
            val rootView = activity.window.decorView as ViewGroup
            advert.splashAd?.show(activity, rootView)
            onResult(true)
        } else {
            onResult(false)
            advert.releaseSplash()
        }
        Log.i("ATSplashAdListener", "onAdLoaded:$success")
    }

    /**
     * A timeout, like a no-fill, reports false and releases the splash.
     */
    override fun onAdLoadTimeout() {
        onResult(false)
        advert.releaseSplash()
        Log.i("ATSplashAdListener", "onAdLoadTimeout:")
    }

    override fun onNoAdError(error: AdError?) {
        onResult(false)
        advert.releaseSplash()
        Log.i("ATSplashAdListener", "onNoAdError:")
    }

    override fun onAdClick(entity: ATAdInfo?) {
        Log.i("ATSplashAdListener", "onAdClick:")
    }

    override fun onAdDismiss(entity: ATAdInfo?, extra: ATSplashAdExtraInfo?) {
        Log.i("ATSplashAdListener", "onAdDismiss:")
        onDismiss()
        advert.releaseSplash()
    }

    override fun onAdShow(entity: ATAdInfo?) {
        Log.i("ATSplashAdListener", "onAdShow:")
    }
}
