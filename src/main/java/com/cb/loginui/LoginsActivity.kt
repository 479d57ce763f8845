package com.cb.loginui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.loginui.databinding.ActivityLoginsBinding

/** The login screen, the app's launcher: scrolling background, logo, the login buttons and the policy text. */
@Route(path = "/login/activity")
class LoginsActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var viewBinding: ActivityLoginsBinding

    override fun getLayoutResId(): Int = R.layout.activity_logins

    override fun initViewBinding(view: View) {
        viewBinding = ActivityLoginsBinding.bind(view)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.ivClose.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
