/*
 * Sends one event to three analytics services, each created lazily from the app context on first
 * use; user properties go to ThinkingData alone.
 */
package analytics

import android.os.Bundle
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import db.AppContextHolder
import org.json.JSONObject

/** Sends the app's events to its analytics services. */
object AnalyticsTracker {
    val thinkingAnalytics: ThinkingAnalyticsSDK? by lazy { ThinkingAnalyticsSDK.sharedInstance(AppContextHolder.getContext()) }
    val firebaseAnalytics: FirebaseAnalytics? by lazy { FirebaseAnalytics.getInstance(AppContextHolder.getContext()) }
    val appEventsLogger: AppEventsLogger? by lazy { AppEventsLogger.newLogger(AppContextHolder.getContext()) }

    /** An event with its properties, to every service. */
    fun track(name: String, properties: Map<*, *>?) {
        val bundle = Bundle()
        // Firebase and Facebook get a Bundle of string entries, with null keys dropped and null
        // values kept as null. ThinkingData gets the map itself as a JSONObject, so {"coins": 5}
        // reaches it as the number 5 but the bundles as "5".
        properties?.forEach { (key, value) -> if (key != null) bundle.putString(key.toString(), value?.toString()) }
        thinkingAnalytics?.track(name, properties?.let { JSONObject(it) })
        firebaseAnalytics?.logEvent(name, bundle)
        appEventsLogger?.logEvent(name, bundle)
    }

    /** The user's properties. */
    fun trackUser(properties: Map<*, *>) {
        thinkingAnalytics?.user_set(JSONObject(properties))
    }
}
