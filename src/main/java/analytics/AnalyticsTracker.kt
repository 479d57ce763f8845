package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import db.AppContextHolder

/** Sends the app's events to its analytics services. */
object AnalyticsTracker {
    val firebaseAnalytics: FirebaseAnalytics? by lazy { FirebaseAnalytics.getInstance(AppContextHolder.getContext()) }

    fun trackEvent(name: String, params: MutableMap<String?, String?>?) {
        val bundle = Bundle()
        params?.forEach { (key, value) -> if (key != null) bundle.putString(key, value) }
        firebaseAnalytics?.logEvent(name, bundle)
    }
}
