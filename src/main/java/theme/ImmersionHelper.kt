package theme

import com.cb.social.R
import db.AppContextHolder
import session.UserSession

/** The status bar's look and the install's campaign. */
object ImmersionHelper {
    /** The app's screens are light, so the status bar text is dark. */
    fun isDarkFont(): Boolean = true

    /** The campaign the app was installed from, as the share link reports it; empty when none is known. */
    fun getCampaign(): String = UserSession.getInstance().prefs.getString("campaign", "") ?: ""

    /** The name shown for a user whose own name is not known: the app's. */
    fun defaultName(): String = AppContextHolder.getContext().getString(R.string.app_name)
}
