package app.advert.impl

import com.cb.advert.AdvertFactory
import db.ActivityTracker

// Runnable chosen by type: 0, the only type its constructor builds, shows the "8503_coins" ad;
// any other type does nothing.
class DispatchTask private constructor(
    private val type: Int,
    private val target: Any?,
    private val label: String,
    private val payload: Any?,
    private val enabled: Boolean,
    private val callback: Any?
) : Runnable {
    // type 0 — show an ad: target is the request, payload the ad id, callback the fallback.
    constructor(
        canShow: Boolean, request: AdvertFactory.AdvertRequest?, adId: String, onFallback: (() -> Unit)?
    ) : this(0, request, "8503_coins", adId, canShow, onFallback)

    /**
     * The casts below rely on the constructor having set type. Type 0 stores the request, ad id
     * and fallback.
     */
    override fun run() {
        when (type) {
            0 -> {
                val request = target as AdvertFactory.AdvertRequest?
                val onFallback = callback as (() -> Unit)?
                val currentActivity = ActivityTracker.instance.getTopActivity()
                // For type 0, enabled holds canShow. The fallback also runs when no Activity is
                // tracked.
                if (enabled && currentActivity != null) {
                    request?.placement = label
                    // For type 0, payload is always the adId String, so this cast holds on that
                    // path.
                    AdvertFactory.getInstance().showAd(payload as String, currentActivity, request)
                } else {
                    onFallback?.invoke()
                }
            }
            else -> {}
        }
    }
}
