/*
 * Routes clicks to handlers chosen by an integer kind, casting target to the type that kind
 * expects. Kind 0 passes an ItemHost's item and the view's context to its listener, kinds 1 to 20
 * forward target and the clicked view to a static method on the target's class, and kind 21 shows
 * a toast from a call activity. Any other kind goes to the picture dialog handler. The cast is
 * only checked at click time, so pairing a kind with the wrong target throws ClassCastException
 * when clicked rather than when the listener is built.
 */
package app.ui.listener

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.cb.base.dialog.BottomOptionDialog
import com.cb.basics.R as StringR
import com.cb.chat.adapter.HistoryRecordAdapter
import com.cb.chat.dialog.DeleteMessageDialog
import com.cb.chat.dialog.NonPayingUserDialog
import com.cb.chat.ui.FriendLogActivity
import com.cb.chat.ui.VideoRecommendActivity
import com.cb.homeui.RankActivity
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.loginui.LoginsActivity
import com.cb.loginui.dialog.PwdLoginDialog
import com.cb.main.RecommondDialog
import com.cb.matching.MatchSearchingActivity
import com.cb.matching.dialog.GenderSelectionDialog
import com.cb.mineui.activity.SettingActivity
import com.cb.storeui.card.CardRewardsDialog
import com.cb.storeui.dialog.CoinWillingnessDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayInsufficientDialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.pay.PaymentActivity
import com.cb.videocall.activity.CallActivity
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.dialog.PictureCustomDialog

/**
 * kind and target must be paired, for example kind 7 with a RankActivity, which leads to
 * RankActivity.handleClick(activity, v).
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val host = target as app.ui.listener.ItemHost
                // listener is nullable, so a click does nothing while the host has none.
                host.listener?.onItemClick(v.context, host.item)
            }
            // From here to 20 each branch forwards the target and the clicked view to a static
            // handler on the target's class.
            1 -> BottomOptionDialog.onCancelClick(target as BottomOptionDialog, v)
            2 -> HistoryRecordAdapter.onUnderConstructionClick(target as HistoryRecordAdapter, v)
            3 -> DeleteMessageDialog.onCancelClick(target as DeleteMessageDialog, v)
            4 -> NonPayingUserDialog.handleClick(target as NonPayingUserDialog, v)
            5 -> FriendLogActivity.showDeleteDialog(target as FriendLogActivity, v)
            6 -> VideoRecommendActivity.onHistoryClick(target as VideoRecommendActivity, v)
            7 -> RankActivity.handleClick(target as RankActivity, v)
            8 -> AnchorProfileActivity.handleClick(target as AnchorProfileActivity, v)
            9 -> LoginsActivity.handleClick(target as LoginsActivity, v)
            10 -> PwdLoginDialog.handleClick(target as PwdLoginDialog, v)
            11 -> RecommondDialog.handleClick(target as RecommondDialog, v)
            12 -> MatchSearchingActivity.onCloseClick(target as MatchSearchingActivity, v)
            13 -> GenderSelectionDialog.handleClick(target as GenderSelectionDialog, v)
            14 -> SettingActivity.shareApp(target as SettingActivity, v)
            15 -> CardRewardsDialog.handleClick(target as CardRewardsDialog, v)
            16 -> CoinWillingnessDialog.handleClick(target as CoinWillingnessDialog, v)
            17 -> LeavePayDialog.handleClick(target as LeavePayDialog, v)
            18 -> PayInsufficientDialog.handleClick(target as PayInsufficientDialog, v)
            19 -> UnLockingAd9002Dialog.onWatchAdClick(target as UnLockingAd9002Dialog, v)
            20 -> PaymentActivity.handleClick(target as PaymentActivity, v)
            21 -> {
                // The holder only supplies the activity, which is used for its strings and its UI
                // thread.
                val holder = target as CallActivity.CallingHolder
                val acitivity = holder.activity
                // runOnUiThread runs the toast immediately when already on the main thread, and
                // otherwise posts it there.
                acitivity.runOnUiThread(Runnable {
                    ToastUtils.showLong(
                        acitivity.getString(
                            StringR.string.not_support_screen_record
                        )
                    )
                })
            }
            else -> PictureImageGridAdapter.c(target as PictureCustomDialog, v)
        }
    }
}
