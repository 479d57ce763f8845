package com.cb.router.provider

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.router.service.sign.IDayBoxCallback

/** The daily box (sign-in reward) dialog. */
object SignServiceProvider {
    private var dialog: DayBoxDialog? = null

    /**
     * Shows the box over the screen that parent belongs to: openable now, or counting down leftSeconds
     * of totalSeconds. The callback hears when it was opened.
     */
    fun showDayBoxDialog(parent: ViewGroup?, canOpen: Boolean, leftSeconds: Long, totalSeconds: Long?, turntable: Any?, callback: IDayBoxCallback) {
        // the decor view's own context is not the activity; its content frame's is
        var context = parent?.findViewById<View>(android.R.id.content)?.context
        while (context is ContextWrapper && context !is FragmentActivity) context = context.baseContext
        val activity = context as? FragmentActivity ?: return
        dismissDayBoxDialog()
        dialog = DayBoxDialog.newInstance(canOpen, leftSeconds, totalSeconds ?: 0L, callback).also { it.showDialog(activity, it.arguments) }
    }

    fun dismissDayBoxDialog() {
        dialog?.takeIf { it.isAdded }?.dismissDialog()
        dialog = null
    }
}
