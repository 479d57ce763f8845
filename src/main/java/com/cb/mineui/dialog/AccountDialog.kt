/*
 * Shows the user's account id and password, each with a copy button, inside a centered dialog. On
 * first show it fetches both through the user service and caches the result in pwdData. Showing
 * the same instance again reuses the cached data without a new request. The copy buttons put the
 * chosen value on the system clipboard and confirm with a toast.
 */
package com.cb.mineui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import network.ResponseCallback
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.net.httpworker.entity.PwdData
import db.ToastHelper
import base.BaseRepo
import params.RequestParams

class AccountDialog : BaseCenterDialog() {

    private var tvUserId: TextView? = null
    private var tvUserPwd: TextView? = null
    /**
     * Null until a successful fetch. While it is null, the text views keep their layout text and
     * the copy buttons ignore taps.
     */
    private var pwdData: PwdData? = null

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun getRootView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_account_info, parent, false)
    }

    fun doShow(context: Context?) {
        showDialog(context, null)
    }

    override fun initData() {
        if (pwdData == null) {
            getAccountPwd()
        } else {
            setPwdData(pwdData)
        }
    }

    private fun getAccountPwd() {
        val activity: FragmentActivity = requireActivity()
        val callback = object : ResponseCallback<PwdData>() {
            // Only a successful response updates the cache and the views. An unsuccessful response
            // or a failure leaves the dialog as it was, with no message.
            override fun onResponse(response: BaseResponse<PwdData>) {
                // let's get account pwd success
                if (response.isSuccess()) {
                    pwdData = response.data
                    setPwdData(pwdData)
                }

            }

            override fun onFailure(e: Throwable?) {
                // nothing should do
            }
        }
        UserRepo.getUserService().getPwd(RequestParams().build())
            ?.compose(BaseRepo.bindActivity(activity))
            ?.subscribe(callback)
    }

    private fun setPwdData(data: PwdData?) {
        // The response can arrive after the dialog has left its host, so the text is set only
        // while a context is attached.
        if (context != null && data != null) {
            val context = this.requireContext()
            // The id is converted to a string and inserted into the user_id format resource; the
            // password goes into the password resource the same way.
            tvUserId?.text = context.getString(R.string.user_id, data.id.toString())
            tvUserPwd?.text = context.getString(R.string.password, data.pwd)
        }

    }

    override fun initView(view: View) {
        tvUserId = view.findViewById(R.id.tv_user_id)
        tvUserPwd = view.findViewById(R.id.tv_user_pwd)
        view.findViewById<View>(R.id.btn_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissDialog()
            }
        })
        view.findViewById<View>(R.id.tv_copy_uid).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (pwdData == null) {
                    return
                }
                copyAccountInfo(pwdData!!.id.toString())
            }
        })
        view.findViewById<View>(R.id.tv_copy_pwd).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (pwdData == null) {
                    return
                }
                copyAccountInfo(pwdData!!.pwd)
            }
        })
    }

    private fun copyAccountInfo(value: String) {
        // The clip carries an empty label and the plain value.
        val clipData = ClipData.newPlainText("", value)
        val clipboard: ClipboardManager =
            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        ToastHelper.getInstance()
        ToastHelper.show(R.string.copied)
    }
}
