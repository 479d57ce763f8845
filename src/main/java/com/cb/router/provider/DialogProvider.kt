package com.cb.router.provider

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cb.social.R
import navigator.ArouterNavigator

/**
 * The pop-up dialogs by pop code, as DialogDispatcher shows them. The store's dialogs are not built yet:
 * 8001 (become a VIP) shows a plain stand-in that leads to the VIP store; the other codes show nothing
 * until the store area writes them (README).
 */
object DialogProvider {
    /** The VIP offer; source is the number of the screen it comes from. */
    fun show8001(activity: Activity?, source: Int, callback: Any?) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.str_vip_dialog_title)
            .setMessage(R.string.str_vip_dialog_message)
            .setPositiveButton(R.string.str_vip_dialog_get) { _, _ ->
                ArouterNavigator.build("/store/vip/activity").withString("source", "vip_$source").navigation(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun show8002(activity: Activity?, source: Int, callback: Any?) {}
    fun show8003(activity: Activity?) {}
    fun show8101(activity: Activity?, source: Int, callback: Any?) {}
    fun show8201(activity: Activity?) {}
    fun show8202(activity: Activity?) {}
    fun show8203(activity: Activity?, code: String, callback: Any?) {}
    fun show8204(activity: Activity?, code: String, callback: Any?) {}
    fun show8205(activity: Activity?, code: String, callback: Any?) {}
    fun show8301(activity: Activity?, source: Int, callback: Any?) {}
    fun show8302(activity: Activity?, source: Int, callback: Any?) {}
    fun show8303(activity: Activity?, source: Int, callback: Any?) {}
    fun show8401(activity: Activity?, source: Int, callback: Any?) {}
    fun show8402(activity: Activity?, source: Int, callback: Any?) {}
    fun show8501(activity: Activity?, code: String, callback: Any?) {}
    fun show8502(activity: Activity?, code: String, callback: Any?) {}
    fun show8503(activity: Activity?, code: String, callback: Any?) {}
    fun show8504(activity: Activity?, code: String, callback: Any?) {}
    fun show8601(activity: Activity?, bundle: Bundle) {}
    fun show8602(activity: Activity?) {}
    fun show8603(activity: Activity?) {}
    fun show9001(activity: Activity?, bundle: Bundle?) {}
    fun show9002(activity: Activity?, bundle: Bundle?) {}
    fun show9003(activity: Activity?, bundle: Bundle?) {}
}
