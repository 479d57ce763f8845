/*
 * Shows a dialog that tracks progress toward a coin reward for watching ads and starts a rewarded
 * ad. initData requests the "coins" view config from AdPresenter and the coin balance from
 * DiamondsPresenter, and LiveData observers draw the spans and the progress bar. A button click,
 * or for reward-interstitial ads a five-second countdown, calls lookAd, which logs an "ad_call"
 * event and schedules a DispatchTask 400 ms later. The isAdEnd flag links the listener callbacks:
 * it is set when the reward arrives, and presenter.lookAd("coins") is called only if it is set
 * when the ad closes. A config whose code is 8504 opens dialog "8504" and dismisses this one.
 */
package com.cb.storeui.dialog

import app.advert.impl.AdInfo
import app.advert.impl.DispatchTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.advert.db.AdvertType
import com.cb.base.dialog.BaseCenterDialog
import com.cb.store.DiamondsPresenter
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.databinding.DialogWatch8503AdBinding
import com.library.common.ext.clickWithTrigger
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.ad.ViewConfig
import db.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dialog.click.DialogDispatcher
import resource.ResUtils
import span.SpanBuilder
import analytics.AnalyticsTracker
import java.util.LinkedHashMap

class WatchAd8503Dialog : BaseCenterDialog() {

    private lateinit var binding: DialogWatch8503AdBinding

    private val presenter by lazy { AdPresenter() }
    private lateinit var code: String
    private val diamondsPresenter by viewModels<DiamondsPresenter>()

    /**
     * Reset at the start of each lookAd call, so a reward from an earlier ad cannot trigger a
     * report when a later ad closes without paying out.
     */
    private var isAdEnd = false

    /**
     * The id can be null, and every user checks for that before using it.
     */
    private val rewardAdId by lazy {
        AdvertFactory.getInstance().getAdId(0)
    }

    private val dialogCloseManager by lazy {
        DialogCloseManager(this)
    }

    override fun setDialogHeightRate(): Float = -1F

    private fun getAdInfo() {
        presenter.viewConfigData.observe(this) {
            updateUI(it)
        }
        presenter.getAdViewConfig("coins")
    }

    private fun getCoinNum() {
        diamondsPresenter.getDiamondsNum(activity)
        // LiveData sends its current value to a new observer, so attaching after the request still
        // shows a value that has already loaded.
        diamondsPresenter.diamondNumLiveData.observe(this) {
            val builder = SpanBuilder(binding.tvCoinNum)
            builder.append("My coins: ")
            // coin icon, aligned to the bottom of the line
            builder.applyLast()
            builder.type = 1
            builder.imageResourceId = R.drawable.ic_comm_coin_small
            builder.alignImage = 0
            builder.append(" $it")
            builder.foregroundColor = ResUtils.getColor(activity, R.color.color_age_text)
            builder.create()
        }
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogWatch8503AdBinding.inflate(inflater)
        return binding.root
    }

    override fun initData() {
        getAdInfo()
        getCoinNum()
    }

    override fun initView(view: View?) {
        binding.closeBtn.setOnClickListener {
            dialogCloseManager.closeDialog(8503, null)
        }
        clickWithTrigger(500L, binding.btnWatchAd) {
            lookAd()
        }
        // Only reward-interstitial placements start the ad by themselves; other types wait for a
        // click.
        if (isRewardInterstitialAd()) {
            showCountDown()
        }
    }

    // Counts down five seconds on the button, then shows the ad by itself.
    private fun showCountDown() {
        lifecycleScope.launch {
            // Trace: after the first second it is 0 and the label reads "(5s)", and after five
            // seconds it is 4 and reads "(1s)". The ad is then requested and the label is reset.
            // lifecycleScope cancels the loop if the dialog's lifecycle is destroyed.
            repeat(5) {
                delay(1000L)
                binding.btnText.text = String.format("Watch ads(%ds)", 5 - it)
                if (it == 4) {
                    lookAd()
                    binding.btnText.text = getString(R.string.str_watch_video)
                }
            }
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        code = bundle?.getString("code") ?: ""
    }

    private fun isRewardInterstitialAd(): Boolean {
        val rewardAdId = rewardAdId
        // With no ad id, the check returns false and no countdown starts.
        rewardAdId ?: return false
        val adType = AdvertFactory.getInstance().getAdType(rewardAdId)
        return adType.value == AdvertType.REWARD_INTERSTITIAL.value
    }

    private fun lookAd() {
        activity ?: return
        rewardAdId ?: return
        isAdEnd = false
        // The null check two lines above already returned on null, and the lazy value never
        // changes afterward.
        val adId = rewardAdId!!
        val onFailure: () -> Unit = {
            ToastHelper.getInstance().show(R.string.str_try_again)
        }
        val listener = object : AdvertFactory.AdvertRequest() {
            override fun onRewarded(adInfo: AdInfo?) {
                super.onRewarded(adInfo)
                isAdEnd = true
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                if (isAdEnd) {
                    presenter.lookAd("coins")
                }
            }
        }
        val adType = AdvertFactory.getInstance().getAdType(adId)
        val isReady = AdvertFactory.getInstance().isAdReady(adId)
        val params = LinkedHashMap<String, Any>()
        params["placement_id"] = adId
        // Any type other than REWARD_VIDEO is labelled "RewardedInterstitial", including types
        // that the check below rejects.
        params["adFormat"] = if (adType == AdvertType.REWARD_VIDEO) "RewardedVideo" else "RewardedInterstitial"
        params["placement"] = "8503_coins"
        params["ad_if_ready"] = isReady
        // The event is tracked before the type check, so unsupported types are still logged.
        AnalyticsTracker.track("ad_call", params)
        if (adType != AdvertType.REWARD_VIDEO && adType != AdvertType.REWARD_INTERSTITIAL) {
            onFailure()
        } else {
            // The readiness flag is read now and passed along, so it can be stale by the time the
            // task runs 400 ms later.
            ThreadPool.runDelayed(400L, DispatchTask(isReady, listener, adId, onFailure))
        }
    }

    private fun updateUI(viewConfig: ViewConfig) {
        activity ?: return

        // Code 8504 replaces this dialog with dialog "8504" and skips all rendering.
        if (viewConfig.code == 8504) {
            DialogDispatcher.showDialogForCode(null, "8504")
            dismissDialog()
            return
        }

        val builder = SpanBuilder(binding.tvAdRewardDesc)
        builder.append("Watch ")
        builder.append(viewConfig.total_counts.toString())
        builder.foregroundColor = ResUtils.getColor(activity, R.color.color_age_text)
        builder.append(" video ")
        builder.append("+" + viewConfig.coins)
        builder.foregroundColor = ResUtils.getColor(activity, R.color.color_age_text)
        builder.append(" gold coins ")
        builder.create()

        binding.progressBar.progress = viewConfig.counts
        binding.progressBar.max = viewConfig.total_counts
        // For example, counts 2 and total_counts 5 give the text "2 / 5" and a bar that is two
        // fifths full.
        binding.tvProgress.text = String.format("%s / %s", viewConfig.counts, viewConfig.total_counts)
    }

}
