/*
 * Lets the user pick the app language from LanguageBean.createList() and apply it. initView
 * preselects the entry that matches the saved locale, and item taps overwrite the language and
 * country fields. onClickSave passes those fields to LanguageStore.setAppLocale and restarts the
 * main screen as a new task when that call succeeds.
 */
package com.cb.mineui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R
import com.cb.mineui.adapter.LanguageAdapter
import com.cb.mineui.databinding.ActivityLanguageBinding
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.LanguageBean
import language.LanguageStore
import java.util.Locale
import theme.ImmersionHelper
import navigator.ArouterNavigator

class LanguageActivity : BaseActivity<Nothing, Nothing>() {
    private lateinit var viewBinding: ActivityLanguageBinding
    /**
     * Together with country, this is what gets applied when no row is preselected and none is
     * tapped: Locale("en", "US").
     */
    private var language: String? = "en"
    private var country: String? = "US"

    override fun getLayoutResId(): Int = R.layout.activity_language

    override fun initViewBinding(rootView: View) {
        viewBinding = ActivityLanguageBinding.bind(rootView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.app_language)
        val languageBeans = LanguageBean.createList()
        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = layoutManager
        val adapter = LanguageAdapter(this)
        adapter.setOnItemClickListener { _, languageBean ->
            language = languageBean.language
            country = languageBean.country
        }
        val localDefault = LanguageStore.getSavedLanguage(this)
        val localLanguage = localDefault.language
        val localCountry = localDefault.country
        for (position in languageBeans.indices) {
            val item = languageBeans[position]
            // Rows are matched by language only, and no match is tried at all when the saved
            // country is CN, ignoring case. For example, a saved zh_CN leaves no row checked and
            // keeps the en/US defaults.
            if (item.language == localLanguage && !localCountry.equals("CN", ignoreCase = true)) {
                adapter.checkedPosition = position
                language = item.language
                country = item.country
                // The first matching row wins, even if later rows share the same language with
                // another country.
                break
            }
        }
        adapter.addAll(languageBeans)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnSave.setOnClickListener {
            onClickSave()
        }
    }

    fun onClickSave() {
        // Restart the main screen once the new locale has been applied
        if (LanguageStore.setAppLocale(this, Locale(language, country))) {
            // If setAppLocale returns false, nothing happens and the screen stays open with no
            // message.
            ArouterNavigator.getInstance().build("/main/activity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withTransition(com.cb.router.R.anim.image_fade_in, 0)
                .navigation()
        }
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimaryDark)
            .statusBarDarkFont(ImmersionHelper.isDarkFont()) //指定状态栏字体颜色
            .keyboardEnable(true)
            .init()
    }

    override fun initData() {
    }
}
