package com.cb.router.provider

import android.content.Context
import android.content.Intent
import android.view.View
import com.cb.mineui.dialog.OpenAlbumTipDialog
import com.cb.router.service.ugc.AlbumTipBtnCallback
import navigator.ArouterNavigator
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
            override fun onClickListener(view: View) = callback.onConfirm(view)
        })
        dialog.showDialog(context, null)
    }
}
