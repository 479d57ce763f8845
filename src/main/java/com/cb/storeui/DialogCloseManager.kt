/*
 * Handles the decline path of a store dialog. closeDialog posts a SourceEvent on the default
 * EventBus, dismisses the dialog, then has CardsPresenter.noThank decide what follows for the
 * popup code. Each outcome callback either opens the VIP or diamond store route with the pop code,
 * shows an ad and possibly a rewards dialog, or does nothing.
 */
package com.cb.storeui

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.store.CardsPresenter
import com.cb.storeui.card.CardRewardsDialog
import db.ActivityTracker
import event.SourceEvent
import navigator.ArouterNavigator
import org.greenrobot.eventbus.EventBus

class DialogCloseManager(private val dialog: BaseCenterDialog?) {

    // Without a dialog, the view model is one of its own, as no fragment owns it
    private val viewModel: CardsPresenter by lazy { dialog?.let { ViewModelProvider(it)[CardsPresenter::class.java] } ?: CardsPresenter() }

    fun closeDialog(popCode: Int, poolType: String?) {
        Log.d("TAG", "closeDialog: source=$poolType")
        // An empty poolType is replaced by "video_recommend", while null becomes the string "null"
        // through toString().
        if (poolType != null && poolType.isEmpty()) {
            EventBus.getDefault().post(SourceEvent("video_recommend"))
        } else {
            EventBus.getDefault().post(SourceEvent(poolType.toString()))
        }
        dialog?.dismissDialog()
        // The dialog is dismissed before noThank runs, so the callbacks below act after it is
        // gone.
        viewModel.noThank(
            code = popCode,
            mCoinSuccess = {

            },
            mVipSuccess = {
                ArouterNavigator.getInstance()
                ArouterNavigator.build("/store/vip/activity")
                    .withString("source", "vip_store")
                    .withString("pop_code", popCode.toString())
                    .navigation()
            },
            mAdCall = {
                AdvertFactory.showAd("ad_call","close_dialog_" + popCode, {}, {
                    // Only codes 8201 and 8202 get the rewards dialog; if there is no top
                    // activity, return@showAd leaves the lambda early and the dismiss below is
                    // skipped too.
                    if(popCode in 8201..8202){
                        CardRewardsDialog().showDialog(ActivityTracker.instance.getTopActivity() ?: return@showAd, null)
                    }
                    dialog?.dismissDialog()
                })

            },
            mDiamondSuccess = {
                ArouterNavigator.getInstance()
                ArouterNavigator.build("/store/diamonds/activity")
                    .withString("source", "coin_store")
                    .withString("pop_code", popCode.toString())
                    .navigation()
            },
            mError = {}

        )
    }

}
