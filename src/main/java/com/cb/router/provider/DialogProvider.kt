/*
 * Static façade over IDialogService. Each showXXXX wrapper hands its arguments unchanged to the
 * method of the same name on service, with the activity as the Context.
 */
package com.cb.router.provider

import android.app.Activity
import android.os.Bundle
import com.cb.router.service.store.IDialogService
import com.cb.router.service.store.IStoreCallback

/**
 * Shows the store's pop-up of a code over the top screen, through the store's dialog service (registered
 * by the store when it starts). Without a screen or a service nothing is shown.
 */
object DialogProvider {
    /**
     * Public and mutable: whatever was assigned last receives every call, and while it is null
     * each wrapper is a no-op.
     */
    var service: IDialogService? = null

    /**
     * show is an extension lambda on IDialogService, so service?.show(target) runs it with service
     * as the receiver, and only when service is non-null. The activity is checked first.
     */
    private fun on(activity: Activity?, show: IDialogService.(Activity) -> Unit) {
        val target = activity ?: return
        service?.show(target)
    }

    /**
     * Every wrapper returns Unit and gives no sign of whether the pop-up was shown.
     */
    fun show8001(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8001(it, source, callback) }
    fun show8002(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8002(it, source, callback) }
    fun show8003(activity: Activity?) = on(activity) { show8003(it) }
    fun show8101(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8101(it, source, callback) }
    fun show8201(activity: Activity?) = on(activity) { show8201(it) }
    fun show8202(activity: Activity?) = on(activity) { show8202(it) }
    /**
     * The 82xx and 85xx wrappers take a code string instead of a source number; both kinds are
     * passed through unchanged.
     */
    fun show8203(activity: Activity?, code: String, callback: IStoreCallback?) = on(activity) { show8203(it, code, callback) }
    fun show8204(activity: Activity?, code: String, callback: IStoreCallback?) = on(activity) { show8204(it, code, callback) }
    fun show8205(activity: Activity?, code: String, callback: IStoreCallback?) = on(activity) { show8205(it, code, callback) }
    fun show8301(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8301(it, source, callback) }
    fun show8302(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8302(it, source, callback) }
    fun show8303(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8303(it, source, callback) }
    fun show8401(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8401(it, source, callback) }
    fun show8402(activity: Activity?, source: Int, callback: IStoreCallback?) = on(activity) { show8402(it, source, callback) }
    fun show8501(activity: Activity?, code: String, callback: IStoreCallback?) = on(activity) { show8501(it, code, callback) }
    fun show8502(activity: Activity?, code: String, callback: IStoreCallback?) = on(activity) { show8502(it, code, callback) }
    fun show8503(activity: Activity?, code: String, callback: IStoreCallback?) = on(activity) { show8503(it, code, callback) }
    fun show8504(activity: Activity?, code: String, callback: IStoreCallback?) = on(activity) { show8504(it, code, callback) }
    /**
     * Only show8601 requires a Bundle; the 9xxx wrappers accept null and pass it on as it is.
     */
    fun show8601(activity: Activity?, bundle: Bundle) = on(activity) { show8601(it, bundle) }
    fun show8602(activity: Activity?) = on(activity) { show8602(it) }
    fun show8603(activity: Activity?) = on(activity) { show8603(it) }
    fun show9001(activity: Activity?, bundle: Bundle?) = on(activity) { show9001(it, bundle) }
    fun show9002(activity: Activity?, bundle: Bundle?) = on(activity) { show9002(it, bundle) }
    fun show9003(activity: Activity?, bundle: Bundle?) = on(activity) { show9003(it, bundle) }
}
