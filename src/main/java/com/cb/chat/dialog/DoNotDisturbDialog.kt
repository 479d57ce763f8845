/*
 * Shows a centered do-not-disturb prompt and reports how it is used to three analytics trackers.
 * Each run of initView logs a popup event. The close button logs a cancel event before it
 * dismisses the dialog. The confirm button sends no event: it runs the caller's confirm callback,
 * if one is set, and then dismisses.
 */
package com.cb.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.databinding.DialogDoNotDisturbBinding
import analytics.AnalyticsTracker

class DoNotDisturbDialog : BaseCenterDialog() {
    private lateinit var binding: DialogDoNotDisturbBinding

    /**
     * This property is public and is assigned directly by the caller. If it is left null, a
     * confirm tap only dismisses the dialog.
     */
    var confirm: ((View) -> Unit)? = null
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDoNotDisturbBinding.inflate(inflater)

        return binding.root
    }

    override fun initView(view: View?) {
        // Any of the three trackers may be null, and the ?. call then skips that tracker without
        // logging the event.
        AnalyticsTracker.thinkingAnalytics?.track("popup_do_ont_disturb", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("popup_do_ont_disturb", null)
        AnalyticsTracker.appEventsLogger?.logEvent("popup_do_ont_disturb", null)
        binding.closeBtn.setOnClickListener {
            AnalyticsTracker.thinkingAnalytics?.track("cancel_do_ont_disturb", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("cancel_do_ont_disturb", null)
            AnalyticsTracker.appEventsLogger?.logEvent("cancel_do_ont_disturb", null)

            dismissDialog()
        }
        binding.confirmBtn.setOnClickListener {
            confirm?.invoke(it)
            dismissDialog()
        }
    }

    override fun initData() { }

    override fun parseBundle(bundle: Bundle?) { }

    override fun setDialogWidthRate(): Float {
        return 0.9F
    }
}
