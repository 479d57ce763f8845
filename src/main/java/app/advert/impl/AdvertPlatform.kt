/*
 * The contract an ad network backend fulfils: initialize and preload, check readiness and show by
 * ad unit id, show with callbacks, map unit ids to ad types, and destroy.
 */
package app.advert.impl

import android.app.Activity
import app.ui.listener.LoadCallback
import com.cb.advert.db.AdvertType

interface AdvertPlatform {
    fun initAd(activity: Activity)

    fun loadAd(activity: Activity)
    fun isAdReady(adUnitId: String?): Boolean

    fun showAd(adUnitId: String?, activity: Activity, callback: LoadCallback?)

    fun showAdWithCallbacks(
        activity: Activity,
        onShow: (Boolean) -> Unit,
        onDismiss: () -> Unit
    )

    fun getAdType(adUnitId: String): AdvertType

    fun getAdUnitId(adType: Int): String?
    fun destroyAd(activity: Activity)
}
