/*
 * Shows a list of languages the user can mark as their favourite, saves the choice through
 * FavLanguagePresenter, and may then switch the app locale and restart the main screen. initView
 * reads the intent extras, wires the adapter and buttons, and either hands a passed-in list to the
 * presenter or asks it to fetch one. initData observes the presenter's list and result LiveData,
 * which feed handleListData and handleSwitchResult. The type extra picks the flow: 2 shows a back
 * button and allows back presses, while any other value keeps the user here until the save
 * succeeds.
 */
package com.cb.mineui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.mine.fav.FavLanguagePresenter
import com.cb.mineui.R
import com.cb.mineui.adapter.FavLanguageAdapter
import com.cb.mineui.databinding.ActivityFavLanguageBinding
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.LanguageBean
import db.ToastHelper
import event.EventMessage
import language.LanguageStore
import java.util.HashMap
import java.util.Locale
import navigator.ArouterNavigator
import org.greenrobot.eventbus.EventBus
import analytics.AnalyticsTracker
import mvp.BaseView

@Route(path = "/langu/fav/activity")
class FavLanguageActivity : BaseActivity<FavLanguagePresenter, BaseView>() {
    private lateinit var viewBinding: ActivityFavLanguageBinding
    private lateinit var adapter: FavLanguageAdapter
    /**
     * Set to 0 by startThisByRegister and to the caller's value by startThis; only 2 enables the
     * back button and back presses.
     */
    private var type: Int = 0
    override fun getLayoutResId(): Int = R.layout.activity_fav_language

    override fun initViewBinding(rootView: View) {
        viewBinding = ActivityFavLanguageBinding.bind(rootView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.thinkingAnalytics?.track("language_select_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("language_select_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("language_select_page", null)
        // A missing extra falls back to 1, which handleSwitchResult treats the same as 0.
        type = intent.getIntExtra("type", 1)
        val loginType = intent.getIntExtra("loginType", -1)
        presenter.loginType = loginType
        presenter.type = type
        // When a starter passes a list it is shown directly; null makes the presenter fetch one
        // instead.
        val data = intent.getParcelableArrayListExtra<FavLanguage.FavLanguageBean>("data")
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        viewBinding.recyclerView.layoutManager = layoutManager
        adapter = FavLanguageAdapter(this)
        // Any tap enables saving, because onClickSave sends whatever the adapter now holds as
        // selected.
        adapter.setOnItemClickListener { _, _ ->
            viewBinding.btnSave.isEnabled = true
            viewBinding.btnSave.alpha = 1F
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnSave.setOnClickListener {
            onClickSave()
        }
        viewBinding.backBtn.setOnClickListener {
            onBackPressed()
        }
        viewBinding.backBtn.visibility = if (type == 2) View.VISIBLE else View.GONE
        if (data != null) {
            presenter.handleLanguageList(data)
        } else {
            presenter.getFavLanguage()
        }
    }

    override fun createPresenter(): FavLanguagePresenter? {
        return initPresenter(FavLanguagePresenter::class.java)
    }

    override fun initData() {
        presenter.result.observe(this) { result -> handleSwitchResult(result) }
        presenter.list.observe(this) { list -> handleListData(list) }
    }

    /**
     * On success, a true result from switchLanguage means it has already restarted main. A false
     * result covers no selection, an unchanged language, an unsupported code or a failed
     * setAppLocale. In that case types 0 and 1 still go to main, and other types post EventMessage
     * 9014 and close this screen.
     */
    private fun handleSwitchResult(result: Boolean) {
        if (result) {
            if (type == 0 || type == 1) {
                if (!switchLanguage()) {
                    goMainActivity()
                }
            } else {
                if (!switchLanguage()) {
                    EventBus.getDefault().post(EventMessage(9014))
                    finish()
                }
            }
        } else {
            ToastHelper.getInstance().show(0, getString(R.string.str_failure))
        }
    }

    /**
     * Applies the selected language if it differs from the current one.
     * @return true when a matching supported language was found and applied
     */
    private fun switchLanguage(): Boolean {
        val lang = adapter.selectItem ?: return false
        val languageBeans = LanguageBean.createList()
        val sysLang = LanguageStore.getSavedLanguage(this).language
        // Example: saved language "en" and selected code "EN" match when case is ignored, so
        // nothing is applied and false is returned.
        if (lang.code.equals(sysLang, ignoreCase = true)) {
            return false
        }
        for (languageBean in languageBeans) {
            // Only the language part is compared; the country comes from the matching
            // LanguageBean.
            if (languageBean.language.equals(lang.code, ignoreCase = true)) {
                // Main is restarted only when setAppLocale reports success. Otherwise false is
                // returned, so the caller navigates instead.
                if (LanguageStore.setAppLocale(this, Locale(languageBean.language, languageBean.country))) {
                    goMainActivity()
                    return true
                }
                return false
            }
        }
        return false
    }

    private fun goMainActivity() {
        // CLEAR_TASK together with NEW_TASK empties the back stack, so main becomes the only
        // activity and this screen is removed.
        ArouterNavigator.getInstance().build("/main/activity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withTransition(com.cb.router.R.anim.image_fade_in, 0)
                .navigation()
    }

    private fun handleListData(list: List<FavLanguage.FavLanguageBean>?) {
        if (list != null) {
            adapter.addAll(list)
            // An empty or null selectCode means the loaded list has no preselected entry, so
            // saving stays disabled until the user taps one.
            if (TextUtils.isEmpty(adapter.selectCode)) {
                viewBinding.btnSave.isEnabled = false
                viewBinding.btnSave.alpha = 0.3F
            } else {
                viewBinding.btnSave.isEnabled = true
                viewBinding.btnSave.alpha = 1F
            }
        } else {
            viewBinding.btnSave.isEnabled = false
            viewBinding.btnSave.alpha = 0.3F
        }
    }

    override fun onBackPressed() {
        // When type is not 2, the back press is swallowed, so the user can leave only by saving.
        if (type == 2) {
            super.onBackPressed()
        }
    }

    fun onClickSave() {
        val lang = adapter.selectCode
        // The presenter's answer arrives later through presenter.result and is handled by
        // handleSwitchResult.
        presenter.setFavLanguage(lang)
        track()
    }

    private fun track() {
        // Analytics errors are caught and printed so that they cannot interrupt the save that has
        // already been requested.
        try {
            val lang = adapter.selectItem
            val map = HashMap<String, Any?>()
            map["language"] = lang?.en_name
            AnalyticsTracker.track("language_select", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).titleBar(viewBinding.titleView).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        val map = HashMap<String, Any?>()
        // stayDuration is not defined here; this event is sent each time the screen is destroyed,
        // however it was left.
        map["stay_duration"] = stayDuration
        AnalyticsTracker.track("left_language_select_page", map)
    }

    companion object {
        @JvmStatic
        fun startThis(context: Context, type: Int, data: List<FavLanguage.FavLanguageBean>?) {
            val intent = Intent(context, FavLanguageActivity::class.java)
            intent.putExtra("type", type)
            intent.putParcelableArrayListExtra("data", data as ArrayList<FavLanguage.FavLanguageBean>?)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startThisByRegister(context: Context, loginType: Int, token: String?, data: List<FavLanguage.FavLanguageBean>?) {
            val intent = Intent(context, FavLanguageActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("loginType", loginType)
            intent.putExtra("token", token)
            intent.putParcelableArrayListExtra("data", data as ArrayList<FavLanguage.FavLanguageBean>?)
            context.startActivity(intent)
        }
    }
}
