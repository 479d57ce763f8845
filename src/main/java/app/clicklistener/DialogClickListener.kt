/*
 * Dispatches a click on a single target object by caseId. It has twenty-four branches: 0 to 22
 * plus a fallback. Most branches cast the target to a screen, fragment, adapter or dialog and
 * forward it with the view to a static handler on that class. Case 20 works on the video call
 * holder directly: it runs a task on the UI thread, then hides the tip controller. Case 22 and the
 * fallback go to picture library classes. A target whose type does not match its caseId throws
 * ClassCastException.
 */
package app.clicklistener

import android.app.Activity
import android.view.View
import androidx.browser.trusted.e
import com.cb.chat.adapter.ConversationHeaderAdapter
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.ConversationFragment
import com.cb.chat.ui.MessageFragment
import com.cb.homeui.FeedParentFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.LookAdGetCoinDialog
import com.cb.main.MainActivity
import com.cb.matching.dialog.MatchSuccessDialog
import com.cb.mineui.activity.ChatCardActivity
import com.cb.mineui.activity.LanguageActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.dialog.BlockTipDialog
import com.cb.storeui.dialog.FirstUseGiftDialog
import com.cb.storeui.dialog.LookAdGetVipDialog
import com.cb.storeui.dialog.SayHiDialog
import com.cb.storeui.dialog.VipChargeWillingnessDialog
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.VideoFinishActivity
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter
import com.luck.picture.lib.camera.view.CaptureLayout

/** Shared click listener; [caseId] selects which handler runs with [target]. */
class DialogClickListener(
    @JvmField val target: Any?,
    @JvmField val caseId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val i = caseId
        // Any value above 22, or any negative value, reaches the else branch, which treats the
        // target as a CaptureLayout.
        when (i) {
            0 -> ConversationHeaderAdapter.onOfficialClick(target as ConversationHeaderAdapter, view)
            1 -> ClearConversationDialog.onConfirmClick(target as ClearConversationDialog, view)
            2 -> MessageMoreFuncDialog.onFuncClick(target as MessageMoreFuncDialog, view)
            3 -> ChattingActivity.onAlbumButtonClick(target as ChattingActivity, view)
            4 -> ConversationFragment.onConversationClick(target as ConversationFragment, view)
            5 -> MessageFragment.onMessageTabClick(target as MessageFragment, view)
            6 -> FeedParentFragment.onCountryFilterClick(target as FeedParentFragment, view)
            7 -> AnchorProfileActivity.onProfileClick(target as AnchorProfileActivity, view)
            // Case 8 and case 17 call a method of the same name on two different dialog classes,
            // so the caseId alone decides which dialog is handled.
            8 -> LookAdGetCoinDialog.onLookAdClick(target as LookAdGetCoinDialog, view)
            // Like every branch here, the tab handler gets the target and the view; the view is
            // forwarded unchanged.
            9 -> MainActivity.clickHomeTab(target as MainActivity, view)
            10 -> MatchSuccessDialog.onMatchClick(target as MatchSuccessDialog, view)
            11 -> ChatCardActivity.onChatCardClick(target as ChatCardActivity, view)
            12 -> LanguageActivity.onSaveClicked(target as LanguageActivity, view)
            13 -> ProfileActivity.onIntroductionClick(target as ProfileActivity, view)
            14 -> SettingActivity.handleAccountCancelClick(target as SettingActivity, view)
            15 -> BlockTipDialog.onBlockClick(target as BlockTipDialog, view)
            16 -> FirstUseGiftDialog.onGiftClick(target as FirstUseGiftDialog, view)
            17 -> LookAdGetVipDialog.onLookAdClick(target as LookAdGetVipDialog, view)
            18 -> SayHiDialog.onSayHiClick(target as SayHiDialog, view)
            19 -> VipChargeWillingnessDialog.onChargeClick(target as VipChargeWillingnessDialog, view)
            // Case 20 is the only branch that acts inline instead of forwarding to a static
            // handler.
            20 -> {
                val callingHolder = target as CallActivity.CallingHolder
                val activity: Activity = callingHolder.activity
                // Click handlers run on the main thread, and runOnUiThread runs a task at once
                // when called from that thread. So this task completes before the tip is hidden
                // below.
                activity.runOnUiThread(e(4, callingHolder, activity))
                // Called after the UI-thread task, whatever that task did.
                callingHolder.getTipController().hide()
            }
            21 -> VideoFinishActivity.onFinishClick(target as VideoFinishActivity, view)
            // Case 22 is the last explicit value; everything after it falls to the else branch.
            22 -> PictureSimpleFragmentAdapter.b(target as PictureSimpleFragmentAdapter, view)
            else -> CaptureLayout.a(target as CaptureLayout, view)
        }
    }
}
