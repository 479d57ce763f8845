/*
 * View contract for the main screen: unread count, several dialog prompts, a version update,
 * discover-page visibility and token or device errors.
 */
package app.home.view

import mvp.BaseView

interface MainView : BaseView {
    fun updateImUnReadNum(num: Int)

    fun onShowOtherGirlDialog(alert: String)

    fun showRateScoreDialog()

    fun onDeviceDisconnect()

    fun showServicePrivacyDialog()

    fun needUpdateVersion()

    fun hasShowDiscoverPage(showDiscoverPage: Boolean)

    fun onAccountTokenError()
}
