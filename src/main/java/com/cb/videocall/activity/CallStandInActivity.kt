package com.cb.videocall.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.router.provider.CallingServiceProvider
import com.cb.social.R

/**
 * Stand-in for the call screen (the call area is not built yet, README): it shows whom the call goes to
 * ("anchor_id") and ends the call on hang-up. No call is placed.
 */
@Route(path = "/call/activity")
class CallStandInActivity : BaseActivity<Nothing, Nothing>() {
    override fun getLayoutResId(): Int = R.layout.activity_call_stand_in

    override fun initView(savedInstanceState: Bundle?) {
        CallingServiceProvider.calling = true
        findViewById<TextView>(R.id.tv_call_target).text = getString(R.string.str_calling, intent.getStringExtra("anchor_id"))
        findViewById<View>(R.id.iv_call_hang_up).setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        CallingServiceProvider.calling = false
    }
}
