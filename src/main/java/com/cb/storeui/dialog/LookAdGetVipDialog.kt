/*
 * Shows a centered, non-cancelable dialog that tracks how many ads the user has watched toward a
 * VIP goal. It works the same way as the coin dialog but uses the "vip" config and reward keys.
 * initData observes the presenter's view config before requesting it, and updateUI turns each
 * config into bar progress, a floored percentage and a total count with enlarged digits. lookAd
 * shows the "signin_vip" ad and reports completed views through presenter.lookAd("vip"). The close
 * button runs the optional listener and then dismisses.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.advert.impl.AdInfo
import db.ToastHelper
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R
import com.cb.storeui.databinding.DialogLookAdGetVipBinding
import com.net.httpworker.entity.ad.ViewConfig
import java.math.RoundingMode
import java.text.DecimalFormat

class LookAdGetVipDialog : BaseCenterDialog() {

    private lateinit var binding: DialogLookAdGetVipBinding

    /**
     * Created lazily, and the same instance serves both the view-config observer and the ad
     * callbacks.
     */
    private val presenter: AdPresenter by lazy {
        AdPresenter()
    }

    private var onCloseDialog: (() -> Unit)? = null
    /**
     * Cleared when each ad request starts and set by onAdEnd; onAdClosed uses it to tell a
     * finished ad from one closed early.
     */
    private var isAdEnd = false

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FrameLayout {
        binding = DialogLookAdGetVipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        // Observing before calling getAdViewConfig makes sure the response for "vip" is delivered
        // to updateUI.
        presenter.viewConfigData.observe(this) {
            updateUI(it)
        }
        presenter.getAdViewConfig("vip")
    }

    override fun setDialogWidthRate(): Float {
        return -1f
    }

    override fun initView(view: View?) {
        // With cancel and outside touch disabled, the user closes the dialog with the close
        // button, which also invokes onCloseDialog.
        setDialogCancelable(false)
        setDialogCanceledOnTouchOutside(false)
        binding.lookAdBtn.setOnClickListener {
            lookAd()
        }
        binding.closeBtn.setOnClickListener {
            onCloseDialog?.invoke()
            dismissDialog()
        }
    }

    private fun updateUI(viewConfig: ViewConfig) {
        binding.apply {
            // Max is assigned first because ProgressBar clamps progress to the current max.
            progressBar.max = viewConfig.total_counts
            progressBar.progress = viewConfig.counts

            // Worked example: counts 2 of 3 gives 66.666, floored by "0.##" to "66.66"; counts 4
            // of 8 gives "50".
            val progress = viewConfig.counts.toFloat() / viewConfig.total_counts.toFloat()
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            val value = decimalFormat.format(progress * 100)
            // Uses the fragment's own getString, which returns a non-null String, so unlike a
            // context lookup there is no null case to handle.
            progressTv.text = getString(R.string.look_ad_progress_value, "$value%")
            val totalCountString = getString(
                R.string.look_ad_need_total_value,
                viewConfig.total_counts.toString()
            )
            if (totalCountString.isEmpty()) {
                return
            }
            // Enlarge the leading total count
            val totalCountSpannable = SpannableString(totalCountString)
            // Sizes only the leading total_counts digits at 44dp, for example 3 characters for a
            // total of 100, which relies on the formatted text starting with that number.
            totalCountSpannable.setSpan(
                AbsoluteSizeSpan(44, true),
                0,
                viewConfig.total_counts.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            totalCountTv.text = totalCountSpannable
        }
    }

    private fun lookAd() {
        isAdEnd = false
        AdvertFactory.showAd("signin_vip", {
            ToastHelper.getInstance().show(R.string.str_try_again)
        }, object : AdvertFactory.AdvertRequest() {
            override fun onAdEnd(info: AdInfo?) {
                super.onAdEnd(info)
                isAdEnd = true
            }

            override fun onAdClosed(info: AdInfo?) {
                // Rewarded videos are credited by onRewarded, so they are skipped here to avoid a
                // second report; other ads are credited on close only after onAdEnd.
                if (!isAdEnd || info?.adType == "RewardedVideo") return
                presenter.lookAd("vip")
            }

            override fun onRewarded(info: AdInfo?) {
                super.onRewarded(info)
                presenter.lookAd("vip")
            }
        }
        )
    }

    /**
     * The stored listener is called only when the close button is tapped, just before the dialog
     * is dismissed.
     */
    fun setOnCloseDialogListener(listener: (() -> Unit)?) {
        onCloseDialog = listener
    }
}
