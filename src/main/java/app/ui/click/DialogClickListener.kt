/*
 * Routes a click to one of many dialog, activity and fragment handlers selected by variant,
 * casting target to the type that branch expects. Most branches pass target and the clicked view
 * to a static handler. A few act on target directly, such as dismissing a birthday dialog or
 * showing a call popup. Any variant above 15 or below 0 falls through to the capture layout
 * handler.
 */
package app.ui.click

import android.view.View
import app.ui.dialog.BirthdayDialog
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.MessageFragment
import com.cb.homeui.FeedParentFragment
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.matching.MatchFragment
import com.cb.matching.dialog.MatchSuccessDialog
import com.cb.mineui.activity.ProfileActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.programkit.UnlockProDialog
import com.cb.router.provider.SignServiceProvider
import com.cb.storeui.dialog.AnchorSubscribeDialog
import com.cb.storeui.dialog.FirstUseGiftDialog
import com.cb.storeui.dialog.SayHiDialog
import com.cb.storeui.dialog.VipChargeWillingnessDialog
import com.cb.videocall.activity.CallActivity
import com.luck.picture.lib.camera.view.CaptureLayout

/**
 * A target whose type does not match the variant fails with ClassCastException only when the view
 * is clicked, not when the listener is created.
 */
class DialogClickListener(
    @JvmField val target: Any,
    @JvmField val variant: Int
) : View.OnClickListener {
    // Dispatches the click to the handler selected by variant.
    override fun onClick(v: View) {
        when (variant) {
            0 -> ClearConversationDialog.onCloseClick(target as ClearConversationDialog, v)
            1 -> ChattingActivity.onEmojiButtonClick(target as ChattingActivity, v)
            2 -> MessageFragment.onHeaderClick(target as MessageFragment, v)
            3 -> FeedParentFragment.onDayBoxStatusClick(target as FeedParentFragment, v)
            4 -> {
                // The day box is first dismissed through SignServiceProvider, and then the
                // listener gets onButtonClick followed by onClose; a null listener skips both
                // callbacks.
                val dialog = target as DayBoxDialog
                SignServiceProvider.dismissDayBoxDialog()
                dialog.listener?.onButtonClick()
                dialog.listener?.onClose()
            }
            5 -> MatchFragment.openHistoryPage(target as MatchFragment, v)
            6 -> MatchSuccessDialog.onActionClick(target as MatchSuccessDialog, v)
            7 -> ProfileActivity.onGenderClick(target as ProfileActivity, v)
            8 -> SettingActivity.logoutUser(target as SettingActivity, v)
            // Only dismisses the dialog; the clicked view is not used.
            9 -> (target as BirthdayDialog).dismiss()
            10 -> UnlockProDialog.onUnlockClick(target as UnlockProDialog, v)
            11 -> AnchorSubscribeDialog.onSubscribeClick(target as AnchorSubscribeDialog, v)
            12 -> FirstUseGiftDialog.onReceiveClick(target as FirstUseGiftDialog, v)
            13 -> SayHiDialog.onSendClick(target as SayHiDialog, v)
            14 -> VipChargeWillingnessDialog.onChargeClick(target as VipChargeWillingnessDialog, v)
            15 -> (target as CallActivity.CallingHolder).callPopup.show()
            else -> CaptureLayout.c(target as CaptureLayout, v)
        }
    }
}
