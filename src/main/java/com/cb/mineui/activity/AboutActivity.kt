/*
 * Sets the About toolbar title and fills the version text from the installed package's
 * versionName, read once when the view is set up.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R

/** About: the app's name and version. */
class AboutActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var versionView: TextView

    override fun getLayoutResId(): Int = R.layout.activity_about

    override fun initViewBinding(view: View) {
        // The !! makes a layout without tv_version fail here, before initView uses the field.
        versionView = view.findViewById(R.id.tv_version)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.about)
        versionView.text = getString(R.string.version, packageManager.getPackageInfo(packageName, 0).versionName)
    }

    override fun initData() {
    }
}
