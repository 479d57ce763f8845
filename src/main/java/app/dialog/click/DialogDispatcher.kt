/*
 * Shows a dialog chosen by a string code on whatever activity is currently on top.
 * showDialogForCode returns early if the app is in the background or the bundle sets isFilter.
 * Otherwise it reads a source from the bundle and calls the matching DialogProvider method,
 * passing the source, the code itself or the bundle, depending on the method. Codes that are null
 * or unknown are ignored.
 */
package app.dialog.click

import android.os.Bundle
import com.cb.router.provider.DialogProvider
import db.ActivityTracker

/**
 * 按弹窗代码调用 [DialogProvider] 对应的展示方法。
 */
object DialogDispatcher {
    @JvmStatic
    fun showDialogForCode(bundle: Bundle?, code: String?) {
        val tracker = ActivityTracker.instance
        // The background check runs first, so a backgrounded app returns before the top activity
        // is fetched or the bundle is read.
        if (tracker.isInBackground) return
        val activity = tracker.getTopActivity()

        // A null bundle makes this comparison false, so a missing bundle never filters.
        if (bundle?.getBoolean("isFilter") == true) return
        // Only a null bundle yields -1. A bundle without "source" yields 0, because Bundle.getInt
        // returns 0 for an absent key.
        val source = bundle?.getInt("source") ?: -1
        // Codes 8601 and 9001–9003 receive the bundle itself. 8601 gets a new empty Bundle when
        // the bundle is null, while 9001–9003 are passed null as is.
        when (code) {
            "8001" -> DialogProvider.show8001(activity, source, null)
            "8002" -> DialogProvider.show8002(activity, source, null)
            "8003" -> DialogProvider.show8003(activity)
            "8101" -> DialogProvider.show8101(activity, source, null)
            "8201" -> DialogProvider.show8201(activity)
            "8202" -> DialogProvider.show8202(activity)
            "8203" -> DialogProvider.show8203(activity, code, null)
            "8204" -> DialogProvider.show8204(activity, code, null)
            "8205" -> DialogProvider.show8205(activity, code, null)
            "8301" -> DialogProvider.show8301(activity, source, null)
            "8302" -> DialogProvider.show8302(activity, source, null)
            "8303" -> DialogProvider.show8303(activity, source, null)
            "8401" -> DialogProvider.show8401(activity, source, null)
            "8402" -> DialogProvider.show8402(activity, source, null)
            "8501" -> DialogProvider.show8501(activity, code, null)
            "8502" -> DialogProvider.show8502(activity, code, null)
            "8503" -> DialogProvider.show8503(activity, code, null)
            "8504" -> DialogProvider.show8504(activity, code, null)
            "8601" -> DialogProvider.show8601(activity, bundle ?: Bundle())
            "8602" -> DialogProvider.show8602(activity)
            "8603" -> DialogProvider.show8603(activity)
            "9001" -> DialogProvider.show9001(activity, bundle)
            "9002" -> DialogProvider.show9002(activity, bundle)
            "9003" -> DialogProvider.show9003(activity, bundle)
            else -> {}
        }
    }
}
