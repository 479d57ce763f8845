/*
 * Collects an account id and a password, hands them to the host LoginsActivity's pwdLogin, and
 * closes. The cast means the host activity must be LoginsActivity, which is where it is opened.
 */
package com.cb.loginui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cb.base.dialog.BaseCenterDialog
import com.cb.loginui.LoginsActivity
import com.cb.loginui.R

/** Takes an account id and its password and logs in with them. */
class PwdLoginDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_pwd_login, container, false)

    override fun initView(view: View) {
        val id = view.findViewById<EditText>(R.id.et_user_id)!!
        val pwd = view.findViewById<EditText>(R.id.et_password)!!
        view.findViewById<View>(R.id.tv_login)!!.setOnClickListener {
            (activity as LoginsActivity).pwdLogin(id.text.toString().trim(), pwd.text.toString())
            dismissDialog()
        }
    }

    override fun initData() {
    }
}
