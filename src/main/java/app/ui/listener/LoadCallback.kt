package app.ui.listener

import app.advert.impl.AdInfo

/**
 * Every AdInfo argument may be null, including the one passed to onDataLoaded.
 */
interface LoadCallback {
    /**
     * 数据加载成功
     */
    fun onDataLoaded(body: AdInfo?)

    /**
     * 加载开始
     */
    fun onLoadStart()

    /**
     * 加载结束
     */
    fun onLoadEnd()

    /**
     * 选中项
     */
    fun onItemSelected(info: AdInfo?)

    /**
     * 移除项
     */
    fun onItemRemoved(info: AdInfo?)

    /**
     * 重试
     */
    fun onRetry()

    /**
     * 更新项
     */
    fun onItemUpdated(info: AdInfo?)
}
