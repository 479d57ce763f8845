package ad

import com.cb.social.R
import db.AppContextHolder
import db.UrlConfig

/** Addresses of the app's web pages and share links, on the backend's host. */
object AppConfig {
    /** The app's id at the backend (the one the feed sends as app_id). */
    const val appId: Int = 1

    val h5BaseUrl: String get() = UrlConfig.apiBaseUrl!!.removeSuffix("/")

    val shareBaseUrl: String get() = UrlConfig.apiBaseUrl + "share/"

    /** The backend environment the build is for (the setting environment, res/values/config.xml; 4 is the test one). */
    val environment: Int get() = AppContextHolder.getContext().resources.getInteger(R.integer.environment)
}
