/*
 * Routes a click to one of five actions picked by caseId, casting first and second to match each
 * case. Values 0 to 2 forward to static handlers for official chat notices, gift dialog text and
 * rank items. Value 3 sends a like during a video call. It plays the like animation and asks the
 * presenter to like the current anchor. It then shows a banner, runs a 300 ms animator and
 * schedules a follow-up 3.5 s later. Any other value goes to the picture preview activity.
 */
package app.clicklistener

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import app.advert.impl.DeferredAction
import com.cb.call.presenter.CallPresenter
import com.cb.chat.adapter.ChattingAdapter
import com.cb.giftkit.GiftDialog
import com.cb.homeui.adapter.RankAdapter
import com.cb.rtm.im.entity.custom.OfficialNotityMessage
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.net.httpworker.entity.RankData

/** Shared click listener; [caseId] selects which handler runs with [first] and [second]. */
class CallLikeClickListener(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val i = caseId
        if (i == 0) {
            // Here the message comes first and the adapter second, the reverse of the chat cases
            // in the sibling listeners.
            ChattingAdapter.onOfficialNoticeClick(first as OfficialNotityMessage, second as ChattingAdapter, view)
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    PictureExternalPreviewActivity.r(first as PictureExternalPreviewActivity, second as PictureCustomDialog, view)
                    return
                }
                val callingHolder = first as CallActivity.CallingHolder
                val callActivity = second as CallActivity
                // With a null binding, the ?. chain skips the animation without throwing.
                callingHolder.binding?.likeImg?.playAnimation()
                // The nullable cast lets a missing presenter skip the like request while the
                // visual feedback below still runs.
                val callPresenter = callActivity.presenter as CallPresenter?
                if (callPresenter != null) {
                    callPresenter.doAnchorLike(CommonCallManager.Companion.getInstance().getAnchorId())
                }
                // 0 is View.VISIBLE, which reveals the "send you like" banner.
                callingHolder.binding?.sendLikeLayout?.setVisibility(0)
                callingHolder.binding?.sendLikeLottieTv?.setText(callingHolder.activity.getString(R.string.send_you_like))
                (callingHolder.likeAnimator.value as ObjectAnimator).setDuration(300L)
                (callingHolder.likeAnimator.value as ObjectAnimator).setRepeatCount(0)
                (callingHolder.likeAnimator.value as ObjectAnimator).setInterpolator(LinearInterpolator())
                (callingHolder.likeAnimator.value as ObjectAnimator).start()
                // Runs DeferredAction with the holder and code 2 on the banner's queue 3500 ms
                // later, well after the 300 ms animation. Nothing is posted if the binding or
                // layout is null.
                callingHolder.binding?.sendLikeLayout?.postDelayed(DeferredAction(callingHolder, 2), 3500L)
            } else {
                RankAdapter.onRankItemClick(first as RankAdapter, second as RankData, view)
            }
        } else {
            GiftDialog.onTextClick(first as GiftDialog, second as TextView, view)
        }
    }
}
