package app.advert.impl

import com.cb.advert.AdvertFactory
import db.ActivityTracker

// Shows the ad with an AdvertCallback(placement, onDismiss) on the current Activity when
// canShow is set and an Activity exists; otherwise calls onFallback.
class ShowAdWithFallbackTask(
    private val canShow:  Boolean,
    private val adUnitId: String?,
    private val placement: String,
    private val onDismiss: (() -> Unit)?,
    private val onFallback: (() -> Unit)?
) : Runnable {
    /**
     * Same gate as the other show tasks: the show needs canShow plus a tracked Activity at run
     * time.
     */
    override fun run() {
        val activity = ActivityTracker.instance.getTopActivity()
        if (canShow && activity != null) {
            AdvertFactory.getInstance().showAd(
                adUnitId,
                activity,
                AdvertFactory.AdvertCallback(placement, onDismiss)
            )
        } else {
            // onFallback is optional; when it is null, a blocked show does nothing.
            onFallback?.invoke()
        }
    }
}
