/*
 * Routes a click by caseId. 0 goes to a chat message click, 1 to a gift dialog text selection and
 * 2 to a rank header item. Any other value opens the program order dialog during a video call.
 * Each case casts first and second, so the constructor arguments must match the caseId.
 */
package app.clicklistener

import android.view.View
import android.widget.TextView
import chat.ChatMessage
import com.cb.chat.adapter.ChattingAdapter
import com.cb.giftkit.GiftDialog
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.router.provider.ProgramProvider
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.ProgramSelectCallback
import com.net.httpworker.entity.RankData

/** Shared click listener; [caseId] selects which handler runs with [first] and [second]. */
class CallProgramClickListener(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val i = caseId
        if (i == 0) {
            ChattingAdapter.onMessageClick(first as ChattingAdapter, second as ChatMessage, view)
        } else if (i != 1) {
            if (i != 2) {
                // Unlike the gift and like listeners, this case takes the activity first and the
                // holder second.
                val callActivity = first as CallActivity
                val callingHolder = second as CallActivity.CallingHolder
                // The pay source is set before the dialog opens.
                callActivity.setPaySource("video_order_programme")
                // Passes both the current anchor id and the current call id, read from the shared
                // call manager, along with the activity's program list. The callback is built from
                // the holder and the activity.
                ProgramProvider.showProgramDialogInCall(view.context, CommonCallManager.Companion.getInstance().getAnchorId(), callActivity.programList, CommonCallManager.Companion.getInstance().getCallId(), false, ProgramSelectCallback(callingHolder, callActivity))
            } else {
                RankHeaderAdapter.onRankItemClick(first as RankHeaderAdapter, second as RankData, view)
            }
        } else {
            GiftDialog.onTextSelected(first as GiftDialog, second as TextView, view)
        }
    }
}
