/*
 * Routes a click to one of several screen-specific handlers chosen by variant, after casting
 * primary and secondary to the types that branch expects. Variants 0 to 4 pass both objects and
 * the clicked view to a static handler, while every other value treats them as a call screen
 * holder and its activity. The listener keeps no state beyond its three constructor values.
 */
package app.ui.action

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.util.CommonUtils
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.adapter.ConversationHeaderAdapter
import com.cb.chat.dialog.IntimacyExplainDialog
import com.cb.chat.dialog.SendSuperLikeDialog
import com.cb.rtm.im.entity.custom.OfficialPayActivityMessage
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.IntimacyExplain

/**
 * The variant and both objects must agree when the listener is built; a wrong type only shows up
 * as a ClassCastException when the view is clicked.
 */
class ConversationClickListener(
    @JvmField val variant: Int,
    @JvmField val primary: Any,
    @JvmField val secondary: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> NavigationUI.a(primary as NavController, secondary as AppBarConfiguration, v)
            1 -> ChattingAdapter.onOfficialPayActivityMessageClick(primary as ChattingAdapter, secondary as OfficialPayActivityMessage, v)
            2 -> ConversationHeaderAdapter.onAdLayoutClick(primary as ConversationHeaderAdapter, secondary as ConstraintLayout, v)
            3 -> IntimacyExplainDialog.IntimacyExplainAdapter.onItemClick(
                primary as IntimacyExplainDialog.IntimacyExplainAdapter,
                secondary as IntimacyExplain,
                v
            )
            4 -> SendSuperLikeDialog.onSendClick(primary as ValueAnimator, secondary as SendSuperLikeDialog, v)
            else -> {
                // Reached for any variant outside 0 to 4, including negative values.
                val holder = primary as CallActivity.CallingHolder
                val activity = secondary as CallActivity
                // Closes the popup if it is open before handling the click.
                if (holder.callPopup.popupWindow.isShowing) {
                    holder.callPopup.dismiss()
                }
                CommonUtils.handleViewClick(activity, v)
            }
        }
    }
}
