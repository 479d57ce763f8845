/*
 * Shows the user's level screen. The base activity inflates the layout named by getLayoutResId,
 * then initViewBinding finds the two text views, initView titles the toolbar, and initData asks
 * UserModel for the user info and fills both views from its callback. Binding has to finish before
 * any result arrives, because onResult writes straight to the views.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cb.base.basics.BaseActivity
import com.cb.http.model.UserModel
import com.cb.mineui.R
import com.net.httpworker.entity.UserData

/** The user's level: its number and the experience gathered towards the next one (/v1/user/info). */
class LevelActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var levelView: TextView
    lateinit var experienceView: TextView

    override fun getLayoutResId(): Int = R.layout.activity_level

    override fun initViewBinding(view: View) {
        levelView = view.findViewById(R.id.tv_level)!!
        experienceView = view.findViewById(R.id.tv_experience)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.my_level)
    }

    override fun initData() {
        UserModel(lifecycle).loadUserInfo(object : UserModel.DataCallback<UserData> {
            override fun onResult(data: UserData?) {
                // A null response or missing level info returns early and leaves both views as
                // laid out.
                val info = data?.user_levels_info ?: return
                levelView.text = getString(R.string.level_number, info.user_levels)
                experienceView.text = getString(R.string.level_experience, info.empirical_value.toInt().toString(), info.empirical_cur)
            }
        })
    }
}
