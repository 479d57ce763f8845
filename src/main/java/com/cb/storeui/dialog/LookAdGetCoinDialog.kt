/*
 * Shows a centered, non-cancelable dialog that asks the user to watch ads toward a coin goal and
 * shows how far they have come. On setup it observes the presenter's view config and then requests
 * the "coins" config. Each config that arrives redraws the progress bar, the percentage and the
 * enlarged total count. Tapping the watch button shows the "signin_coins" ad, and a reward reports
 * the view through presenter.lookAd("coins"). For ad types other than RewardedVideo, a close after
 * the ad has ended also reports the view. The close button runs the optional listener before
 * dismissing.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.advert.impl.AdInfo
import db.ToastHelper
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R
import com.cb.storeui.databinding.DialogLookAdGetCoinBinding
import com.net.httpworker.entity.ad.ViewConfig
import java.math.RoundingMode
import java.text.DecimalFormat

class LookAdGetCoinDialog : BaseCenterDialog() {

    /**
     * Built on first use, so the observer set up in initData and the ad callbacks in lookAd share
     * one presenter.
     */
    private val presenter: AdPresenter by lazy {
        AdPresenter()
    }

    private lateinit var dialogBinding: DialogLookAdGetCoinBinding

    private var onCloseDialog: (() -> Unit)? = null

    /**
     * Reset at the start of each lookAd call and set by onAdEnd; onAdClosed reads it to ignore ads
     * closed before they finished.
     */
    private var isAdEnd = false

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        dialogBinding = DialogLookAdGetCoinBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun initData() {
        // Registered before the request below so that a config published in reply reaches
        // updateUI.
        presenter.viewConfigData.observe(this) {
            updateUI(it)
        }
        presenter.getAdViewConfig("coins")
    }

    override fun initView(view: View?) {
        // Back presses and outside taps cannot dismiss the dialog, so the user leaves through the
        // close button, which also runs onCloseDialog.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        dialogBinding.lookAdBtn.setOnClickListener {
            lookAd()
        }
        dialogBinding.closeBtn.setOnClickListener {
            onCloseDialog?.invoke()
            dismissDialog()
        }
    }

    private fun updateUI(viewConfig: ViewConfig) {
        dialogBinding.apply {
            progressBar.progress = viewConfig.counts
            progressBar.max = viewConfig.total_counts
            // Worked example: counts 3 and total_counts 7 give 42.857, which "0.##" with FLOOR
            // formats as "42.85"; counts 5 of 10 gives "50".
            var progress = viewConfig.counts.toFloat() / viewConfig.total_counts.toFloat()
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            val value = decimalFormat.format(progress * 100)
            progressTv.text = context?.getString(R.string.look_ad_progress_value, "$value%")
            // Leaves updateUI early when the dialog has no context, for example after it has been
            // detached.
            val totalCountString = context?.getString(R.string.look_ad_need_total_value, viewConfig.total_counts.toString()) ?: return
            if (totalCountString.isEmpty()) {
                return
            }
            // Enlarge the leading total count
            val totalCountSpannable = SpannableString(totalCountString)
            // The 44dp span covers only the digits of total_counts, for example the first 2
            // characters when the total is 12, so the string resource is expected to begin with
            // that number.
            totalCountSpannable.setSpan(AbsoluteSizeSpan(44, true), 0, viewConfig.total_counts.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            totalCountTv.text = totalCountSpannable
        }
    }

    private fun lookAd() {
        isAdEnd = false
        if (activity == null) {
            return
        }
        AdvertFactory.showAd("signin_coins", {
            ToastHelper.getInstance().show(R.string.str_try_again)
        }, object : AdvertFactory.AdvertRequest() {
            override fun onAdEnd(info: AdInfo?) {
                super.onAdEnd(info)
                isAdEnd = true
            }

            override fun onAdClosed(info: AdInfo?) {
                // Rewarded videos are credited in onRewarded, so returning here keeps them from
                // being reported twice; other ad types count as watched only if onAdEnd fired
                // first.
                if (!isAdEnd || info?.adType == "RewardedVideo") return
                presenter.lookAd("coins")
            }

            override fun onRewarded(info: AdInfo?) {
                super.onRewarded(info)
                presenter.lookAd("coins")
            }
        }
        )
    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    /**
     * The listener runs only from the close button, before dismissDialog.
     */
    fun setOnCloseDialogListener(listener: (() -> Unit)?) {
        onCloseDialog = listener
    }
}
