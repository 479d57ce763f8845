/*
 * Routes a click to one of several popup, dialog and screen handlers chosen by variant, casting
 * target to the type that branch expects. Every branch except 3 passes target and the clicked view
 * to a static handler. Any variant from 14 upward, or below 0, goes to the folder popup handler.
 */
package app.ui.click

import android.view.View
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.chat.ui.MessageFragment
import com.cb.homeui.anchor.ImgPreviewActivity
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.homeui.dialog.LookAdGetCoinDialog
import com.cb.main.MainActivity
import com.cb.mineui.MineFragment
import com.cb.mineui.activity.EditProfileActivity
import com.cb.mineui.dialog.BlockTipDialog
import com.cb.router.provider.SignServiceProvider
import com.cb.storeui.dialog.LookAdGetVipDialog
import com.cb.storeui.dialog.SayHiDialog
import com.cb.storeui.dialog.WatchAd8504Dialog
import com.cb.videocall.activity.VideoFinishActivity
import com.luck.picture.lib.camera.view.CaptureLayout
import com.luck.picture.lib.widget.FolderPopWindow

/**
 * A target of the wrong type for its variant shows up as ClassCastException at click time, not
 * when the listener is built.
 */
class PopupClickListener(
    @JvmField val target: Any,
    @JvmField val variant: Int
) : View.OnClickListener {
    // Dispatches the click to the handler selected by variant.
    override fun onClick(v: View) {
        when (variant) {
            0 -> MessageMoreFuncDialog.onFunctionClick(target as MessageMoreFuncDialog, v)
            1 -> MessageFragment.onTipBarClick(target as MessageFragment, v)
            2 -> ImgPreviewActivity.onBackClick(target as ImgPreviewActivity, v)
            3 -> {
                // Unlike DialogClickListener variant 4, the listener callbacks run before the day
                // box is dismissed through SignServiceProvider; a null listener skips both
                // callbacks.
                val dialog = target as DayBoxDialog
                dialog.listener?.onButtonClick()
                dialog.listener?.onClose()
                SignServiceProvider.dismissDayBoxDialog()
            }
            4 -> LookAdGetCoinDialog.onWatchAdClick(target as LookAdGetCoinDialog, v)
            5 -> MainActivity.clickConstellationTab(target as MainActivity, v)
            6 -> MineFragment.onMyCardClick(target as MineFragment, v)
            7 -> EditProfileActivity.onSaveClick(target as EditProfileActivity, v)
            8 -> BlockTipDialog.onConfirmClick(target as BlockTipDialog, v)
            9 -> LookAdGetVipDialog.onCloseClick(target as LookAdGetVipDialog, v)
            10 -> SayHiDialog.onCloseClick(target as SayHiDialog, v)
            11 -> WatchAd8504Dialog.onWatchAdClick(target as WatchAd8504Dialog, v)
            12 -> VideoFinishActivity.onCloseClick(target as VideoFinishActivity, v)
            13 -> CaptureLayout.e(target as CaptureLayout, v)
            else -> FolderPopWindow.a(target as FolderPopWindow, v)
        }
    }
}
