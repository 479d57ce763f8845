/*
 * Routes a click to one of five actions picked by caseId, casting first and second to the types
 * that action needs. Values 0 to 2 pass both objects and the view to static handlers on the chat,
 * rank header and program list adapters. Value 3 opens the gift drawer during a video call and
 * logs it. Any other value goes to the picture camera activity. A caseId paired with objects of
 * other types makes onClick throw ClassCastException.
 */
package app.clicklistener

import android.content.Context
import android.view.View
import analytics.AnalyticsTracker
import chat.ChatMessage
import com.cb.chat.adapter.ChattingAdapter
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.programkit.ProgramListAdapter
import com.cb.router.provider.GiftServiceProvider
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.GiftDialogCallback
import com.luck.picture.lib.PictureCustomCameraActivity
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.RankData
import java.util.LinkedHashMap

/** Shared click listener; [caseId] selects which handler runs with [first] and [second]. */
class CallGiftClickListener(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    /**
     * The nested checks act as a switch on caseId: 0, 1, 2, 3, and every other value, negatives
     * included, as the fallback.
     */
    override fun onClick(view: View) {
        val i = caseId
        if (i == 0) {
            ChattingAdapter.onMessageActionClick(first as ChattingAdapter, second as ChatMessage, view)
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Reached for any caseId outside 0 to 3, such as 4 or -1; the return ends
                    // onClick here.
                    PictureCustomCameraActivity.s(first as PictureCustomCameraActivity, second as PictureCustomDialog, view)
                    return
                }
                // Case 3 expects the call screen's CallingHolder first and the CallActivity
                // second.
                val callingHolder = first as CallActivity.CallingHolder
                val callActivity = second as CallActivity
                val context: Context? = view.context
                // Runs before the context check, so the holder is prepared even when no dialog can
                // be shown.
                callingHolder.prepareGiftDialog()
                if (context != null) {
                    GiftServiceProvider.showGiftDialog(context, GiftDialogCallback(callingHolder.activity, context))
                }
                // Set whether or not the dialog was shown, because only the dialog call depends on
                // the context.
                callActivity.setPaySource("video_send_gift")
                val linkedHashMap: MutableMap<String, String> = LinkedHashMap()
                // The map holds a single entry: the current anchor id from the shared call
                // manager, converted to a string.
                linkedHashMap.put("anchor_id", CommonCallManager.Companion.getInstance().getAnchorId().toString())
                AnalyticsTracker.logEvent("video_call_gift_drawer", linkedHashMap)
            } else {
                ProgramListAdapter.onProgramClick(first as ProgramListAdapter, second as ProgramList, view)
            }
        } else {
            RankHeaderAdapter.onRankUserClick(first as RankHeaderAdapter, second as RankData, view)
        }
    }
}
