package theme

import session.UserSession

/** The status bar's look and the install's campaign. */
object ImmersionHelper {
    /** The app's screens are light, so the status bar text is dark. */
    fun isDarkFont(): Boolean = true

    /** The campaign the app was installed from, as the share link reports it; empty when none is known. */
    fun getCampaign(): String = UserSession.getInstance().prefs.getString("campaign", "") ?: ""
}
