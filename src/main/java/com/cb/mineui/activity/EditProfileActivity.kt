/*
 * Opens with the current value from UserSession in an input box. The toolbar's save sends the
 * trimmed text through UserRepo, stores it locally on success and closes the screen.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import db.ToastHelper
import network.ResponseCallback
import session.UserSession

/** Edits the nickname (type 1) or the introduction (type 3) and saves it (/v1/user/update). */
class EditProfileActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var input: EditText
    /**
     * 1 edits the nickname; any other value edits the introduction, not only 3.
     */
    private var type = 1

    override fun getLayoutResId(): Int = R.layout.activity_edit_profile

    override fun initViewBinding(view: View) {
        input = view.findViewById(R.id.et_content)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 1)
        toolBarTitle.setText(if (type == 1) R.string.nickname else R.string.introduction)
        // The introduction falls back to an empty string when none was stored.
        input.setText(if (type == 1) UserSession.getInstance().nickname else UserSession.getInstance().prefs.getString("user_introduction", ""))
        toolbarRightText.setText(R.string.save)
        toolbarRightText.setOnClickListener { save(input.text.toString().trim()) }
    }

    private fun save(text: String) {
        // Blank or all-space input is dropped without a message.
        if (text.isEmpty()) return
        UserRepo.updateProfileField(this, type, text, object : ResponseCallback<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response?.isSuccess != true) {
                    ToastHelper.show(android.widget.Toast.LENGTH_SHORT, response?.errorMsg)
                    return
                }
                // The local copy is written only after the backend accepts the change, under the
                // key chosen by the same type test as the title.
                UserSession.getInstance().prefs.putString(if (type == 1) "nickname" else "user_introduction", text)
                ToastHelper.show(R.string.success)
                // On an error or a network failure the screen stays open with the text kept.
                finish()
            }

            override fun onFailure(e: Throwable?) {
                ToastHelper.show(R.string.net_error)
            }
        })
    }

    override fun initData() {
    }
}
