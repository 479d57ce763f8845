/*
 * Routes a click by caseId. 0 handles a coins message in chat, 1 opens the gender dialog on the
 * match screen and 2 sends typed text during a video call. Any other value goes to the picture
 * preview activity. Sending reads the input field, hands the text and current anchor id to the
 * presenter, then clears the field.
 */
package app.clicklistener

import android.view.View
import com.cb.call.presenter.CallPresenter
import com.cb.chat.adapter.ChattingAdapter
import com.cb.matching.MatchFragment
import com.cb.matching.databinding.FragmentMatchBinding
import com.cb.rtm.im.entity.custom.CoinsMessage
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.dialog.PictureCustomDialog

/** Shared click listener; [caseId] selects which handler runs with [first] and [second]. */
class ChatClickListener(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val i = caseId
        if (i == 0) {
            ChattingAdapter.onCoinsMessageClick(first as CoinsMessage, second as ChattingAdapter, view)
        } else if (i != 1) {
            if (i != 2) {
                // Fallback for every caseId other than 0 to 2; the return ends onClick.
                PictureExternalPreviewActivity.t(first as PictureExternalPreviewActivity, second as PictureCustomDialog, view)
                return
            }
            val callingHolder = first as CallActivity.CallingHolder
            val callActivity = second as CallActivity
            // An empty field yields "" and a missing binding yields null; either is passed on
            // unchanged.
            val message = callingHolder.binding?.etMessageInput?.text?.toString()
            val callPresenter = callActivity.presenter as CallPresenter?
            if (callPresenter != null) {
                callPresenter.sendTextMessage(message, CommonCallManager.Companion.getInstance().getAnchorId())
            }
            // The field is cleared even when no presenter was found, so the typed text is dropped
            // in that case.
            callingHolder.binding?.etMessageInput?.setText("")
        } else {
            MatchFragment.openGenderDialog(first as MatchFragment, second as FragmentMatchBinding, view)
        }
    }
}
