package com.cb.router.provider

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cb.basics.AppAlertDialog
import com.cb.basics.R
import com.cb.http.BaseResponse
import com.cb.http.repository.ReportRepo
import com.cb.mineui.dialog.OpenAlbumTipDialog
import com.cb.router.service.ugc.AlbumTipBtnCallback
import db.ToastHelper
import navigator.ArouterNavigator
import network.ResponseCallback
import session.UserSession

/** The signed-in account as the other screens see it. */
object AccountServiceProvider {
    /** Forgets the user and returns to the login screen, alone in its task. */
    fun logout(context: Context?) {
        UserSession.getInstance().logout()
        ArouterNavigator.build("/login/activity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context)
    }

    /** The album tip (terms and consent); confirming it tells the callback. */
    fun showAlbumTipDialog(context: Context, callback: AlbumTipBtnCallback) {
        val dialog = OpenAlbumTipDialog()
        dialog.setConfirmListener(object : OpenAlbumTipDialog.ConfirmListener {
            override fun onConfirm(view: View) = callback.onConfirm(view)
        })
        dialog.showDialog(context, null)
    }

    /** Asks whether to report the user peerId (type: where from, 3 a call, 4 the video pager); reporting thanks the user. */
    fun showPreReportDia(context: Context, type: Int, peerId: String?) {
        val dialog = AppAlertDialog()
        dialog.setOnButtonClickListener {
            ReportRepo.reportUser(type, peerId, object : ResponseCallback<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    if (response?.isSuccess() == true) {
                        ToastHelper.show(R.string.report_thanks)
                    }
                }
            })
        }
        dialog.showDialog(context, Bundle().apply {
            putString("message", context.getString(R.string.report_user_tip))
            putString("confirmText", context.getString(R.string.report))
        })
    }
}
