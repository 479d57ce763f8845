package ad

import db.UrlConfig

/** Addresses of the app's web pages and share links, on the backend's host. */
object AppConfig {
    val h5BaseUrl: String get() = UrlConfig.apiBaseUrl!!.removeSuffix("/")

    val shareBaseUrl: String get() = UrlConfig.apiBaseUrl + "share/"
}
