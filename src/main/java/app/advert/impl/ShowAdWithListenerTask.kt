package app.advert.impl

import com.cb.advert.AdvertFactory
import db.ActivityTracker

// Shows the ad with an AdvertCallback(placement, onShow) on the current Activity when canShow
// is set and an Activity exists; otherwise calls onFallback.
class ShowAdWithListenerTask(
    private val canShow:  Boolean,
    private val adUnitId: String?,
    private val placement: String,
    private val onShow:   (() -> Unit)?,
    private val onFallback: (() -> Unit)?
) : Runnable {
    /**
     * The Activity is looked up at run time, so a delayed post uses the screen current at that
     * moment.
     */
    override fun run() {
        val activity = ActivityTracker.instance.getTopActivity()
        if (canShow && activity != null) {
            AdvertFactory.getInstance().showAd(
                adUnitId,
                activity,
                AdvertFactory.AdvertCallback(placement, onShow)
            )
        } else {
            // This also runs when canShow is true but no Activity is tracked.
            onFallback?.invoke()
        }
    }
}
