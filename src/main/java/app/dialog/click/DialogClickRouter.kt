/*
 * A click listener that stores a target and an integer kind. On a click it casts the target to the
 * type for that kind and forwards the click and the view to that type's static handler. Kinds 0 to
 * 17 are matched explicitly, and every other value goes to the PictureImageGridAdapter branch.
 * Kind 0 is handled inline: it reports how long the ad close dialog was shown, dismisses it and
 * finishes its hosting activity. A target whose type does not match its kind throws a
 * ClassCastException when clicked.
 */
package app.dialog.click

import android.app.Activity
import android.view.View
import com.cb.basics.AdCloseDialog
import com.cb.chat.databinding.ActivityVideoRecommendBinding
import com.cb.chat.dialog.DoNotDisturbDialog
import com.cb.chat.dialog.NonPayingUserDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.VideoRecommendActivity
import com.cb.homeui.FeedFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.SuperLikeDialog
import com.cb.loginui.LoginsActivity
import com.cb.main.RecommondDialog
import com.cb.matching.MatchSearchingActivity
import com.cb.matching.dialog.GenderSelectionDialog
import com.cb.mineui.activity.AboutActivity
import com.cb.storeui.card.CardRewardsDialog
import com.cb.storeui.dialog.LeavePayDialog
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.dialog.UnLockingImg9003Dialog
import com.cb.storeui.dialog.VipWillingnessDialog
import com.luck.picture.lib.adapter.PictureImageGridAdapter

/**
 * 单一 OnClickListener：按 [kind] 把点击分发给 [target] 对应的处理方法。
 */
class DialogClickRouter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The elapsed time uses integer division, so fractions are dropped. For example, shown
            // at 10,000 ms and clicked at 13,900 ms gives 3900 / 1000 = 3.
            0 -> (target as AdCloseDialog).also { dialog ->
                // 弹窗停留的秒数
                val watchTime = (System.currentTimeMillis() - dialog.showTime) / 1000
                // The count is sent before the dialog is dismissed. The activity is finished only
                // when activityContext is an Activity; otherwise the as? cast yields null and
                // nothing more happens.
                dialog.adModel.sendCountDown(watchTime)
                dialog.dismiss()
                (dialog.activityContext as? Activity)?.finish()
            }
            1 -> DoNotDisturbDialog.onCloseClick(target as DoNotDisturbDialog, v)
            2 -> NonPayingUserDialog.onCloseClick(target as NonPayingUserDialog, v)
            3 -> ChattingActivity.onIntimacyInfoClick(target as ChattingActivity, v)
            // Kind 4 casts the target to a view binding rather than an activity, so the creator
            // must pass the binding.
            4 -> VideoRecommendActivity.onNewGuideClick(target as ActivityVideoRecommendBinding, v)
            5 -> FeedFragment.onEmptyRetryClick(target as FeedFragment, v)
            6 -> AnchorProfileActivity.onMoreClick(target as AnchorProfileActivity, v)
            7 -> SuperLikeDialog.onConfirmClick(target as SuperLikeDialog, v)
            8 -> LoginsActivity.onLoginClick(target as LoginsActivity, v)
            9 -> RecommondDialog.onConfirmClick(target as RecommondDialog, v)
            10 -> MatchSearchingActivity.onHangUpClick(target as MatchSearchingActivity, v)
            11 -> GenderSelectionDialog.onConfirmClick(target as GenderSelectionDialog, v)
            12 -> AboutActivity.onBackClick(target as AboutActivity, v)
            13 -> CardRewardsDialog.onCloseClick(target as CardRewardsDialog, v)
            14 -> LeavePayDialog.onCloseClick(target as LeavePayDialog, v)
            15 -> PayResultDialog.onCloseClick(target as PayResultDialog, v)
            16 -> UnLockingImg9003Dialog.onCloseClick(target as UnLockingImg9003Dialog, v)
            // Kind 17 is the last explicit case. Any other kind is treated as a
            // PictureImageGridAdapter and passed to its handler a.
            17 -> VipWillingnessDialog.onCloseClick(target as VipWillingnessDialog, v)
            else -> PictureImageGridAdapter.a(target as PictureImageGridAdapter, v)
        }
    }
}
