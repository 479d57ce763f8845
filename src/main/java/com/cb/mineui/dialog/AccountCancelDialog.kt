/*
 * Asks the user to confirm deleting their account and, only after a rule checkbox is ticked, sends
 * the destroy-user request. A server success logs the user out and closes the dialog. A server
 * error or a network failure shows the network-error toast and leaves the dialog open. Tapping
 * outside does not close it, so the user must press cancel or confirm.
 */
package com.cb.mineui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import network.ResponseCallback
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.cb.router.provider.AccountServiceProvider
import db.ToastHelper
import base.BaseRepo
import params.RequestParams

class AccountCancelDialog : BaseCenterDialog(), View.OnClickListener {

    private var ivCheck: ImageView? = null

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    override fun getRootView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_account_cancel, parent, false)
    }

    override fun initView(view: View?) {
        setDialogCanceledOnTouchOutside(false)
        ivCheck = view?.findViewById(R.id.iv_check)
        view?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener(this)
        // The checkbox is the view's selected state; it starts cleared every time the view is
        // built.
        ivCheck?.isSelected = false
        ivCheck?.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_check -> {
                v.isSelected = !v.isSelected
            }
            R.id.tv_cancel -> {
                dismissDialog()
            }
            R.id.tv_confirm -> {
                // The request goes out only when the checkbox is ticked; otherwise a toast asks
                // the user to accept the rules.
                if (ivCheck?.isSelected == true) {
                    cancelAccount()
                } else {
                    ToastHelper.getInstance()
                    ToastHelper.show(0, getString(R.string.str_please_check_rule))
                }
            }
        }
    }

    private fun cancelAccount() {
        val activity: FragmentActivity = requireActivity()
        val callback = object : ResponseCallback<Any>() {
            override fun onResponse(response: BaseResponse<Any>) {
                if (response.isSuccess()) {
                    AccountServiceProvider.logout(context)
                    dismissDialog()
                } else {
                    ToastHelper.getInstance()
                    ToastHelper.show(R.string.net_error)
                }
            }

            override fun onFailure(e: Throwable?) {
                ToastHelper.getInstance()
                ToastHelper.show(R.string.net_error)
            }
        }
        // The request is composed with BaseRepo.bindActivity for the host activity before
        // subscribing, and the callback handles both outcomes.
        UserRepo.getUserService().destroyUser(RequestParams().build())
            ?.compose(BaseRepo.bindActivity(activity))
            ?.subscribe(callback)
    }
}
