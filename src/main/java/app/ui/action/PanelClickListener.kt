/*
 * Routes a click to one of several handlers picked by variant, casting primary and secondary to
 * the types each branch needs. Most branches pass both objects and the clicked view to a static
 * handler. Variant 4 instead builds a hang-up confirmation dialog inline from the call activity
 * and its call context.
 */
package app.ui.action

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.camera.core.impl.h
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.cb.basics.AppAlertDialog
import com.cb.chat.adapter.ChattingAdapter
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.loginui.dialog.PwdLoginDialog
import com.cb.rtm.im.entity.custom.OfficialVipMessage
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.CallActivity.CallContext
import com.luck.picture.lib.PictureCustomCameraActivity
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.net.httpworker.entity.RankData

class PanelClickListener(
    @JvmField val variant: Int,
    @JvmField val primary: Any,
    @JvmField val secondary: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Values 0 to 4 pick their own branch, and every other value, negatives included, casts
        // primary to PictureCustomCameraActivity and secondary to PictureCustomDialog.
        when (variant) {
            0 -> NavigationUI.f(primary as NavController, secondary as AppBarConfiguration, v)
            // This branch expects the message first and the adapter second, so the listener must
            // be built with its objects in that order.
            1 -> ChattingAdapter.onOfficialVipMessageClick(primary as OfficialVipMessage, secondary as ChattingAdapter, v)
            2 -> RankHeaderAdapter.onRankItemClick(primary as RankHeaderAdapter, secondary as RankData, v)
            3 -> PwdLoginDialog.onPasswordVisibilityClick(primary as ImageView, secondary as EditText, v)
            4 -> {
                val activity = primary as CallActivity
                val c = secondary as CallContext
                // Asks for confirmation before hanging up.
                if (activity.isEnable) {
                    // Both strings come from the clicked view's context, and the dialog is shown
                    // on that same context.
                    val tip = v.context
                    val string = tip.getString(R.string.hang_up)
                    val string2 = tip.getString(R.string.hang_up_tip)
                    val activity2 = c.getActivity()
                    // The dialog's button listener is built from the call context's activity, not
                    // from primary.
                    val h1 = h(activity2)
                    val appAlertDialog = AppAlertDialog()
                    appAlertDialog.setOnButtonClickListener(h1)
                    val bundle = Bundle()
                    bundle.putString("message", string2)
                    bundle.putString("cancelText", "")
                    bundle.putString("confirmText", string)
                    appAlertDialog.showDialog(tip, bundle)
                }
            }
            else -> PictureCustomCameraActivity.u(primary as PictureCustomCameraActivity, secondary as PictureCustomDialog, v)
        }
    }
}
