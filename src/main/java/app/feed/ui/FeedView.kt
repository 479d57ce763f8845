package app.feed.ui

import com.net.httpworker.entity.anchor.AnchorBean

interface FeedView {
    fun onRequestRefreshAnim()

    /**
     * 用户feed
     *
     * @param page        the page the list is of (1: the first)
     * @param isRecommend the list is the backend's recommendation (the no-user note shows)
     * @param data        the anchors
     */
    fun onFeedData(page: Int, isRecommend: Boolean, data: List<AnchorBean>?)

    fun onFeedDataNetError(page: Int)
}
