/*
 * A click listener that keeps a target and an integer kind. Each click casts the target to the
 * type for that kind and calls that type's static handler with the view. Kinds 0 to 19 are matched
 * explicitly, and every other value is routed to VipPurchaseActivity. Kinds 0 and 9 act inline
 * instead of delegating. A target whose type does not match its kind throws a ClassCastException
 * only when the view is clicked.
 */
package app.dialog.click

import android.view.View
import com.cb.basics.AdCloseDialog
import com.cb.chat.dialog.DoNotDisturbDialog
import com.cb.chat.dialog.NonPayingUserDialog
import com.cb.chat.ui.FriendLogActivity
import com.cb.chat.ui.VideoRecommendActivity
import com.cb.homeui.FeedFragment
import com.cb.homeui.RankFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.anchor.ImgPreviewActivity
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.homeui.dialog.SuperLikeDialog
import com.cb.loginui.LoginsActivity
import com.cb.main.UpgradeDialog
import com.cb.mineui.MineFragment
import com.cb.mineui.activity.BlackListActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.router.provider.SignServiceProvider
import com.cb.storeui.dialog.ErrorDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.dialog.UnLockingImg9003Dialog
import com.cb.storeui.vip.VipPurchaseActivity

/**
 * 单一 OnClickListener：按 [kind] 把点击分发给 [target] 对应的处理方法。
 */
class DismissClickRouter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 only dismisses the ad close dialog; it sends no watch time and finishes no
            // activity.
            0 -> (target as AdCloseDialog).dismiss()
            1 -> DoNotDisturbDialog.onConfirmClick(target as DoNotDisturbDialog, v)
            2 -> NonPayingUserDialog.onConfirmClick(target as NonPayingUserDialog, v)
            3 -> FriendLogActivity.retryLoadNewFriends(target as FriendLogActivity, v)
            4 -> VideoRecommendActivity.onReportClick(target as VideoRecommendActivity, v)
            5 -> FeedFragment.onNetRetryClick(target as FeedFragment, v)
            6 -> RankFragment.onRetryClick(target as RankFragment, v)
            7 -> AnchorProfileActivity.onBackClick(target as AnchorProfileActivity, v)
            8 -> ImgPreviewActivity.onBackClick(target as ImgPreviewActivity, v)
            // Kind 9 notifies the listener of cancel and then close, in that order, skipping both
            // when the listener is null. It then asks SignServiceProvider to dismiss the day box
            // dialog whether or not a listener exists.
            9 -> (target as DayBoxDialog).apply {
                listener?.onCancel()
                listener?.onClose()
                SignServiceProvider.dismissDayBoxDialog()
            }
            10 -> SuperLikeDialog.onCancelClick(target as SuperLikeDialog, v)
            11 -> LoginsActivity.onAgreementClick(target as LoginsActivity, v)
            12 -> UpgradeDialog.onCloseClick(target as UpgradeDialog, v)
            13 -> MineFragment.onLevelClick(target as MineFragment, v)
            14 -> BlackListActivity.onBackClick(target as BlackListActivity, v)
            15 -> ProfileActivity.onBirthdayClick(target as ProfileActivity, v)
            16 -> ErrorDialog.onConfirmClick(target as ErrorDialog, v)
            17 -> LeavePayDialog.onConfirmClick(target as LeavePayDialog, v)
            18 -> PayResultDialog.onConfirmClick(target as PayResultDialog, v)
            // Kind 19 is the last explicit case. Any other value, including negative ones, is
            // treated as a VipPurchaseActivity and routed to its back handler.
            19 -> UnLockingImg9003Dialog.onUnlockClick(target as UnLockingImg9003Dialog, v)
            else -> VipPurchaseActivity.onBackClick(target as VipPurchaseActivity, v)
        }
    }
}
