/*
 * Builds the settings screen: once the layout is bound, it wires each row to a page, web view,
 * dialog or share sheet, and shows or hides rows based on the current user's session. The top
 * switch is mirrored by two controls, a switch and a selectable image. Both store their state
 * under the "message_top_up" preference, and one method redraws both from that stored value. Each
 * resume refreshes the favourite language label and logs a page view to up to three analytics
 * trackers. Web links and router jumps live in the companion object and read only global
 * singletons, not the activity.
 */
package com.cb.mineui.activity

import ad.AppConfig
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R
import com.cb.mineui.databinding.ActivitySettingBinding
import com.cb.mineui.dialog.AccountCancelDialog
import com.cb.mineui.dialog.RateAppDialog
import com.cb.router.provider.AccountServiceProvider
import com.library.common.user.StatusManager
import db.UrlConfig
import theme.ImmersionHelper
import db.AppContextHolder
import language.LanguageStore
import session.UserSp
import session.UserSession
import analytics.AnalyticsTracker
import router.FragmentRouter
import java.util.Locale

class SettingActivity : BaseActivity<Nothing, Nothing>() {

    /**
     * Created on the first rate tap and reused after that, whereas the account cancel dialog is
     * built anew on every tap.
     */
    private var rateAppDialog: RateAppDialog? = null
    /**
     * Set in initViewBinding, which has to run before initView and initData because both read it
     * through setSwitchStateUI and the click wiring.
     */
    private lateinit var viewBinding: ActivitySettingBinding


    override fun getLayoutResId() = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.settings)
        setSwitchStateUI()
    }

    override fun initData() {
        // Row visibility below is decided once here from the session, and onResume does not check
        // it again.
        viewBinding.apply {
            rlPrivacyPolicy.setOnClickListener { openPrivacyPolicy(it) }
            rlTermsService.setOnClickListener { openTermsOfService(it) }
            rlOptions.setOnClickListener { openShareLink(it) }
            rlLanguage.setOnClickListener {
                openLanguagePage(it)
            }
            rlRateApp.setOnClickListener { onRateAppClick(it) }
            logout.setOnClickListener { logoutUser(it) }
            rlAccountCancel.setOnClickListener { handleAccountCancelClick(it) }
            rlBlacklist.setOnClickListener { openBlacklistPage(it) }
            rlFavLanguage.setOnClickListener {
                // Opens the favourite language picker by route, passing type 2 and a null data
                // list.
                ARouter.getInstance().build("/langu/fav/activity")
                    .withInt("type", 2)
                    .withParcelableArrayList("data", null)
                    .navigation()
            }
            // 切换开关按钮的监听
            topSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onTopSwitchChanged(buttonView, isChecked) }
            ivTopSwitch.setOnClickListener { toggleTopSwitch(it) }
            // Users whose loginType is 4 get neither the logout row nor the rate row.
            logout.visibility = if (UserSession.getInstance().loginType == 4) View.GONE else View.VISIBLE
            rlRateApp.visibility = if (UserSession.getInstance().loginType == 4) View.GONE else View.VISIBLE
            rlAbout.setOnClickListener {
                openAboutPage(it)
            }
            rlSecurity.setOnClickListener { openSafeCenter(it) }
            rlShare.setOnClickListener { shareApp(it) }

            // Account cancellation reads the raw "login_type" preference rather than loginType,
            // and shows only for the value 5; a missing key reads as 0 and hides the row.
            if (UserSession.getInstance().prefs.getInt("login_type", 0) == 5) {
                rlAccountCancel.visibility = View.VISIBLE
            } else {
                rlAccountCancel.visibility = View.GONE
            }

            // Limited mode hides both the security center row and the share row together.
            if (UserSession.getInstance().isLimitedMode()) {
                rlSecurity.visibility = View.GONE
                rlShare.visibility = View.GONE
            } else {
                rlSecurity.visibility = View.VISIBLE
                rlShare.visibility = View.VISIBLE
            }
        }
    }

    override fun initViewBinding(contentView: View) {
        viewBinding = ActivitySettingBinding.bind(contentView)
    }

    private fun openAboutPage(view: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    // 切换开关状态并保存
    private fun toggleTopSwitch(view: View) {
        // The new state is saved from the flipped selection, then setSwitchStateUI reads it back
        // so the text and the switch match the image.
        view.isSelected = !view.isSelected
        StatusManager.instance.prefs.putBoolean("message_top_up", view.isSelected)
        setSwitchStateUI()
    }

    // 根据开关状态设置UI
    private fun setSwitchStateUI() {
        // A missing key defaults to true, so the switch shows as open until the user first turns
        // it off.
        val isTopAllowed = StatusManager.instance.prefs.getBoolean("message_top_up", true)
        viewBinding.switchStatusTv.setText(if (isTopAllowed) R.string.open else R.string.close)
        // setChecked fires onTopSwitchChanged, but the isPressed check there stops this
        // programmatic change from writing the preference again.
        viewBinding.topSwitch.setChecked(isTopAllowed)
        viewBinding.ivTopSwitch.isSelected = isTopAllowed
    }

    override fun onResume() {
        super.onResume()
        // A null stored language becomes an empty code; otherwise the label names the language in
        // that same language, e.g. "es" gives "español".
        val languageCode = UserSp.getSelectLanguage() ?: ""
        val locale = Locale(languageCode)
        viewBinding.favLanguageTv.setText(locale.getDisplayLanguage(locale))
        // Each tracker is nullable and skipped when absent, so one page view is logged once per
        // tracker that exists.
        AnalyticsTracker.thinkingAnalytics?.track("setting_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("setting_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("setting_page", null)
    }

    private fun openLanguagePage(view: View) {
        startActivity(Intent(this, LanguageActivity::class.java))
    }

    private fun onRateAppClick(view: View) {
        showRateAppDialog()
    }

    // 退出登录点击
    private fun logoutUser(view: View) {
        AccountServiceProvider.logout(this)
    }

    private fun handleAccountCancelClick(view: View) {
        showAccountCancelDialog()
    }

    private fun showAccountCancelDialog() {
        AccountCancelDialog().showDialog(this, null)
    }

    private fun showRateAppDialog() {
        if (rateAppDialog == null) {
            rateAppDialog = RateAppDialog()
        }
        // Non-null after the check above, and later taps reuse this same dialog instance.
        rateAppDialog!!.showDialog(this, null)
    }

    private fun shareApp(view: View) {
        shareToGp()
        AnalyticsTracker.thinkingAnalytics?.track("click_share_app", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click_share_app", null)
        AnalyticsTracker.appEventsLogger?.logEvent("click_share_app", null)
    }

    private fun shareToGp() {
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.setType("text/plain")
        // The shared text is the configured base URL followed by the user's stored share suffix,
        // which defaults to empty when it was never saved.
        val link = AppConfig.shareBaseUrl + UserSession.getInstance().prefs.getString("user_share_link", "")
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        val chooser = Intent.createChooser(shareIntent, "Share To")
        // Any exception from startActivity is printed and swallowed, so a failed share leaves the
        // screen unchanged.
        try {
            startActivity(chooser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs both for user taps and for the setChecked call in setSwitchStateUI; only the user tap
     * may persist the new value.
     */
    private fun onTopSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) { // 仅用户手动操作时触发
            StatusManager.instance.prefs.putBoolean("message_top_up", isChecked)
            setSwitchStateUI()
        }
    }

    /**
     * These functions ignore their view argument and depend only on global config and session
     * singletons, so they never touch the activity's views.
     */
    companion object{
        private fun openPrivacyPolicy(view: View?) {
            FragmentRouter.openWeb(
                UrlConfig.privacyPolicyUrl(),
                true,
            )
        }

        private fun openTermsOfService(view: View?) {
            FragmentRouter.openWeb(
                UrlConfig.termsOfServiceUrl(),
                true,
            )
        }

        private fun openShareLink(view: View?) {
            // The query carries the saved language code, the user id, the session medium and the
            // campaign, joined into the string unchanged.
            val locale = LanguageStore.getSavedLanguage(AppContextHolder.getContext()).language
            val userId = UserSession.getInstance().uid
            val linkMethod = UserSession.getInstance().getMedium()
            val url =
                "https://s.showcrm.com/Njg2NDA4MTg4?utm_source=" + locale + "&utm_content=" + userId + "&utm_medium=" +
                    linkMethod + "&utm_campaign=" + ImmersionHelper.getCampaign()
            FragmentRouter.openWeb(url, true)
        }

        private fun openBlacklistPage(view: View?) {
            FragmentRouter.navigate("/black/list/activity")
        }


        private fun openSafeCenter(view: View?) {
            // The security page is an H5 route appended to the configured base URL and opened in
            // the routed web activity with the load and customer flags set.
            val url = AppConfig.h5BaseUrl + "/new_h5/#/safe_center"
            ARouter.getInstance().build("/web/activity")
                .withString("webUrl", url)
                .withBoolean("loadMethod", true)
                .withBoolean("isCustomer", true)
                .navigation()
        }
    }

}
