package app.feed.ui

import com.net.httpworker.entity.anchor.AnchorBean

interface FeedView {
    fun onRequestRefreshAnim()

    /**
     * 用户feed
     *
     * @param module      模块类型
     * @param isRefresh   是否刷新
     * @param onlineDatas 数据实体
     */
    fun onFeedData(module: Int, isRefresh: Boolean, onlineDatas: List<AnchorBean>?)

    fun onFeedDataNetError(module: Int)
}
