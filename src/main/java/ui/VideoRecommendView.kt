/*
 * One-way notices the presenter sends to the video pager; none returns a value.
 */
package ui

import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.anchor.AnchorData
import mvp.BaseView

/** The video pager as VideoRecommendPresenter sees it. */
interface VideoRecommendView : BaseView {
    fun updateLikeCount(pos: Int, count: Int)
    /**
     * anchorData may be null, so the screen has to handle a missing result.
     */
    fun onRemoteInfo(anchorData: AnchorData?)
    fun onCardEnough(videoList: ArrayList<BlurMsgVideoEntity>?)
    fun onCardNotEnough()
}
