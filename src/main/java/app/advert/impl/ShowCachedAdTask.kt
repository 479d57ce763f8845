package app.advert.impl

import com.cb.advert.AdvertFactory
import db.ActivityTracker

// Shows the ad with the given request on the current Activity when canShow is set and an
// Activity exists; otherwise calls onFallback.
class ShowCachedAdTask(
    private val canShow:   Boolean,
    private val request:   AdvertFactory.AdvertRequest?,
    private val placement: String,
    private val adUnitId:  String?,
    private val onFallback: (() -> Unit)?
) : Runnable {
    /**
     * The Activity is read when the task runs, not when it is built, so a posted task targets
     * whatever screen is current then.
     */
    override fun run() {
        val activity = ActivityTracker.instance.getTopActivity()
        if (canShow && activity != null) {
            // A null request skips the placement stamp but still goes to showAd.
            request?.placement = placement
            AdvertFactory.getInstance().showAd(adUnitId, activity, request)
        } else {
            onFallback?.invoke()
        }
    }
}
