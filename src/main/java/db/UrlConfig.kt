package db

import com.cb.social.R

/**
 * Where the backend is: the setting api_base_url (res/values/config.xml). A run may point it elsewhere
 * before the first request. The web pages (policy, terms) are served by the same backend.
 */
object UrlConfig {
    var apiBaseUrl: String? = null
        get() = field ?: AppContextHolder.getContext().getString(R.string.api_base_url)

    fun privacyPolicyUrl(): String = apiBaseUrl + "h5/privacy_policy.html"

    fun termsOfServiceUrl(): String = apiBaseUrl + "h5/terms_of_service.html"
}
