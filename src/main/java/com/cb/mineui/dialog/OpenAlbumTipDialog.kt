/*
 * Shows a one-time notice before the photo album is first opened. The notice text comes from
 * remote config, and a consent line links to the terms of service and the privacy policy.
 * Confirming works only after the checkbox is ticked. It then stores "open_album_tip" = true,
 * calls the registered ConfirmListener and closes the dialog. ProfileAlbumAdapter reads that same
 * preference to decide whether to show this dialog, and it registers the activity as the listener.
 */
package com.cb.mineui.dialog

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.mineui.R
import com.library.common.user.ConfigCenter
import db.ToastHelper
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import db.UrlConfig
import session.UserSession
import router.FragmentRouter

class OpenAlbumTipDialog : BaseCenterDialog(), View.OnClickListener {

    private var ivCheck: ImageView? = null
    private var tvContent: TextView? = null
    private var tvService: TextView? = null
    /**
     * Set by setConfirmListener before showing; if none is set, confirming still saves the flag
     * and closes the dialog.
     */
    private var confirmListener: ConfirmListener? = null

    override fun parseBundle(bundle: Bundle?) {

    }

    override fun setDialogWidthRate(): Float {
        return 0.9f
    }

    override fun getRootView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_open_album_tip, parent, false)
    }

    override fun initView(view: View?) {
        setDialogCanceledOnTouchOutside(false)
        ivCheck = view?.findViewById(R.id.iv_check)
        tvContent = view?.findViewById(R.id.tvContent)
        tvService = view?.findViewById(R.id.tvService)
        view?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener(this)
        ivCheck?.isSelected = false
        ivCheck?.setOnClickListener(this)
        // Shows the text stored under "info_dialog"; if that key is missing, the literal "-1"
        // appears.
        tvContent?.text = ConfigCenter.instance.store.getString(
            "info_dialog",
            "-1"
        )

        tvService?.let {
            val spanBuilder = SpanUtils.with(it)
            spanBuilder.append("I have read ")
            spanBuilder.setForegroundColor(ContextCompat.getColor(requireContext(), R.color.app_main_secondary_text_color))
            spanBuilder.append("《Terms of service》")
            spanBuilder.setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    FragmentRouter.openWeb(UrlConfig.termsOfServiceUrl())
                }

                // Each link is drawn in the app's main color without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.app_main_color)
                    ds.isUnderlineText = false
                }
            })
            // The "&" separator gets no styling of its own.
            spanBuilder.append("&")
            spanBuilder.append("《Privacy Policy》")
            spanBuilder.setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    FragmentRouter.openWeb(UrlConfig.privacyPolicyUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.app_main_color)
                    ds.isUnderlineText = false
                }
            })
            // create() applies the built text to the view passed to SpanUtils.with.
            spanBuilder.create()
        }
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
                if (ivCheck?.isSelected == true) {
                    // The flag is saved before the listener runs, so later taps on the add cell
                    // skip this dialog even if the listener fails.
                    UserSession.getInstance().prefs.putBoolean("open_album_tip", true)
                    confirmListener?.onConfirm(v)
                    dismissDialog()
                } else {
                    ToastHelper.getInstance()
                    ToastHelper.show(0, getString(R.string.str_please_check_rule))
                }
            }
        }
    }

    fun setConfirmListener(listener: ConfirmListener) {
        confirmListener = listener
    }

    /**
     * Called only after the checkbox is ticked and confirm is pressed; the view passed in is the
     * confirm button.
     */
    interface ConfirmListener {
        fun onConfirm(view: View)
    }
}
