/*
 * Routes clicks from many screens, dialogs and widgets through one View.OnClickListener class,
 * with the integer s choosing the branch and t holding the object that branch acts on. Most
 * branches cast t and call one of its click methods with the clicked view, a few call a static
 * helper that takes the target, and the daily-box, finish and call-report branches do their work
 * inline. The pairing of s and the type of t is fixed when the listener is built, and the cast
 * only runs when a click arrives.
 */
package com.anythink.basead.ui

import analytics.AnalyticsTracker
import android.view.View
import com.cb.base.dialog.BaseAlertDialog
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.dialog.DeleteDataDialog
import com.cb.chat.ui.StrangerActivity
import com.cb.gamekit.GameNewWebActivity
import com.cb.giftkit.GiftDialog
import com.cb.homeui.FeedFragment
import com.cb.homeui.FeedReviewFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.homeui.dialog.LookAdGetVipDialog
import com.cb.loginui.LoginsActivity
import com.cb.main.MainActivity
import com.cb.matching.MatchSuccessActivity
import com.cb.mineui.MineFragment
import com.cb.mineui.activity.EditProfileActivity
import com.cb.mineui.activity.PhotoPreviewActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.programkit.ProgramGuideDialog
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.SignServiceProvider
import com.cb.storeui.dialog.InsufficientBalanceDialog
import com.cb.storeui.dialog.PayInsufficientDialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.dialog.VipPurchasePopup
import com.cb.storeui.pay.NewWebPayActivity
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.camera.view.CaptureLayout

// Forwards a click to the handler selected by [s] on the target object [t].
class c_2(@JvmField val t: Any, @JvmField val s: Int) : View.OnClickListener {


    /**
     * The cast in each branch is checked only at click time, so a listener built with an s that
     * does not match the runtime type of t throws ClassCastException on the first click, not at
     * construction.
     */
    override fun onClick(v: View) {
        when (s) {
            // Branches 0, 26, 27 and else call a static helper on the target's class, passing the
            // target and the clicked view as arguments instead of calling an instance method.
            0 -> PlayerView.B(t as PlayerView, v)
            1 -> (t as BaseAlertDialog).onAlertClick(v)
            2 -> (t as ChattingAdapter).onChatItemClick(v)
            3 -> (t as DeleteDataDialog).onCancelClick(v)
            4 -> (t as StrangerActivity).onStrangerClick(v)
            5 -> (t as GameNewWebActivity).onGameClick(v)
            6 -> (t as GiftDialog).onGiftClick(v)
            7 -> (t as FeedFragment).onBroadcastClick(v)
            8 -> (t as FeedReviewFragment).onReviewClick(v)
            9 -> (t as AnchorProfileActivity).onProfileClick(v)
            // Branch 10 calls no method on the dialog: it asks SignServiceProvider to dismiss the
            // daily box, calls the close listener if one is set, then logs the same
            // "close_daily_box" event to each analytics sink that is not null.
            10 -> {
                (t as DayBoxDialog).apply {
                    SignServiceProvider.dismissDayBoxDialog()
                    closeListener?.onClose()
                    AnalyticsTracker.thinkingSdk?.track("close_daily_box", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("close_daily_box", null)
                    AnalyticsTracker.facebookLogger?.logEvent("close_daily_box", null)
                }
            }

            11 -> (t as LookAdGetVipDialog).onLookAdClick(v)
            12 -> (t as LoginsActivity).onLoginClick(v)
            13 -> (t as MainActivity).clickMessageTab(v)
            14 -> (t as MatchSuccessActivity).onMatchClick(v)
            15 -> (t as MineFragment).onAccountInfoClick(v)
            16 -> (t as EditProfileActivity).onEditClick(v)
            17 -> (t as PhotoPreviewActivity).onPhotoClick(v)
            18 -> (t as SettingActivity).openAboutPage(v)
            19 -> (t as ProgramGuideDialog).onGuideClick(v)
            20 -> (t as InsufficientBalanceDialog).onBalanceClick(v)
            21 -> (t as PayInsufficientDialog).onPayClick(v)
            22 -> (t as UnLockingAd9002Dialog).onCloseClick(v)
            23 -> (t as VipPurchasePopup).onPurchaseClick(v)
            // Branch 24 ignores the clicked view and just finishes the payment activity.
            24 -> (t as NewWebPayActivity).finish()
            // prepareReport runs before the report dialog is shown, which is opened with the
            // clicked view's context, the fixed value 3 and the current peer id from
            // CommonCallManager as a string.
            25 -> (t as CallActivity.CallingHolder).apply {
                prepareReport()
                val peerId = CommonCallManager.instance.getPeerId()
                AccountServiceProvider.showPreReportDia(
                    v.context,
                    3,
                    peerId.toString()
                )
            }

            // Values 26 and 27 are matched here, and every other value, including negatives and
            // anything above 27, reaches the CaptureLayout branch.
            26 -> PictureExternalPreviewActivity.SimpleFragmentAdapter.c(
                t as PictureExternalPreviewActivity.SimpleFragmentAdapter,
                v
            )
            27 -> CustomCameraView.e(t as CustomCameraView, v)
            else -> CaptureLayout.b(t as CaptureLayout, v)
        }
    }
}
