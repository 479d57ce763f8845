package ui

import com.net.httpworker.entity.PlayHistoryEntity
import mvp.BaseView

/** The video history as VideoHistoryPresenter sees it. */
interface VideoHistoryView : BaseView {
    fun showEmpty()
    fun onHistoryList(data: PlayHistoryEntity?)
    fun updateLikeCount(anchorId: Int, pos: Int, count: Int)
}
