/*
 * Shows anchors in a two-column grid and leaves the fetching to the grandparent
 * FeedParentFragment, which answers through onFeedData or onFeedDataNetError. Pull-to-refresh and
 * load-more both call requestData. A page-1 result replaces the list, while a later page has its
 * duplicates removed and is then appended. Each time scrolling stops, the anchors that are fully
 * visible are added to showData, and the ids are reported once at least ten have built up.
 * EventBus events can start a refresh or show the broadcast banner.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsTracker

import org.greenrobot.eventbus.Subscribe

import com.cb.base.framework.BaseMvpFragment
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.homeui.adapter.FeedDataAdapter
import com.cb.homeui.databinding.FragmentFeedBinding
import com.cb.homeui.dialog.SuperLikeDialog
import com.library.common.ext.showView
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.anchor.AnchorBean

import event.EventMessage

import app.feed.ui.FeedView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mvp.BaseView

import org.greenrobot.eventbus.ThreadMode

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FeedFragment : BaseMvpFragment<BaseNoUIPresenter, BaseView>(), FeedView, OnRefreshLoadMoreListener {
    lateinit var viewBinding: FragmentFeedBinding
    internal var adapter: FeedDataAdapter? = null
    /**
     * Holds ids across scroll stops until countShowData reports them and clears the list; a
     * repeated view of the same anchor adds its id again.
     */
    private val showData by lazy { ArrayList<String>() }

    override fun getLayoutResId(): Int = R.layout.fragment_feed

    override fun createPresenter(): BaseNoUIPresenter? = null

    override fun initViewBinding(view: View?) {
        viewBinding = FragmentFeedBinding.bind(view!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Needed so the @Subscribe handlers below receive events.
        setNeedEventBus(true)
        // Visible at first; the scroll listener hides it whenever the list is moving or stopped at
        // the top.
        viewBinding.ivToTop.visibility = View.VISIBLE
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = FeedDataAdapter(context)
        val layoutManager = GridLayoutManager(context, 2)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The to-top button shows only when scrolling has stopped and the list can still
                // scroll up. The visible items are counted only here, at rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.canScrollVertically(-1)) {
                        viewBinding.ivToTop.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivToTop.visibility = View.GONE
                    }
                    countShowData(recyclerView)
                } else {
                    viewBinding.ivToTop.visibility = View.GONE
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Ends a fling once it has slowed to less than 3 pixels per callback (dy from -2
                // to 2), cutting off the slow tail.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && dy > -3 && dy < 3) {
                    recyclerView.stopScroll()
                }
            }
        })
        viewBinding.ivToTop.setOnClickListener { onToTopClick(it) }
    }

    override fun initData() {
    }

    private fun onToTopClick(view: View) {
        // Scrolls back to the first item and starts a refresh, so the top of the list is reloaded
        // from page 1.
        viewBinding.recyclerView.smoothScrollToPosition(0)
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun onRequestRefreshAnim() {
        viewBinding.refreshLayout.autoRefreshAnimationOnly()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData(true)
        viewBinding.stateLayout.showContent()
    }

    private fun requestData(refresh: Boolean) {
        // Works only when the grandparent fragment is a FeedParentFragment; in any other nesting
        // this call does nothing.
        if (this.parentFragment?.parentFragment is FeedParentFragment) {
            (this.parentFragment?.parentFragment as FeedParentFragment).requestData(refresh)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData(false)
    }

    private fun setAnchorListData(page: Int, list: List<AnchorBean>?) {
        // A null or empty page leaves the adapter as it is, so onFeedData decides from the items
        // already shown.
        if (list.isNullOrEmpty()) return

        viewBinding.ivToTop.visibility = View.VISIBLE
        // Page 1 replaces everything and scrolls to the top; any other page number appends.
        if (page == 1) {
            adapter?.clear()
            adapter?.addAll(list)
            viewBinding.recyclerView.scrollToPosition(0)
            // 延时统计刷新后可见的条目
            val recyclerView = viewBinding.recyclerView
            // The 300 ms delay lets the new items be laid out before their completely visible
            // positions are read.
            recyclerView.postDelayed({ countShowData(recyclerView) }, 300)
        } else {
            // Later pages are filtered against the current items on the main thread, where a
            // refresh changes them, and then added.
            lifecycleScope.launch(Dispatchers.Main) {
                val noDupList = getNoDuplicateList(list)
                withContext(Dispatchers.Main) {
                    if (!noDupList.isNullOrEmpty()) {
                        adapter?.addAll(noDupList)
                    }
                }
            }
        }

    }

    /**
     * Drops the anchors already shown, by AnchorBean equality and hashing, and keeps newList's order. For
     * example, new [a, b, c] and current [b] give [a, c]. It returns null only when newList is null.
     */
    private fun getNoDuplicateList(newList: List<AnchorBean>?): List<AnchorBean>? {
        // Returns null only when the page is null; setAnchorListData never passes one.
        var resultList: List<AnchorBean> = newList ?: return null

        // With no adapter or no list yet, the page is returned unfiltered.
        val currentList = adapter?.list
        if (currentList != null) {
            // The set makes each lookup constant time, so filtering costs about the current size
            // plus the page size.
            val set = HashSet(currentList)
            resultList = newList.filter { it !in set }
        }
        return resultList
    }

    override fun onFeedData(page: Int, isRecommend: Boolean, data: List<AnchorBean>?) {
        // Both are finished because this callback does not say whether a refresh or a load-more
        // started it.
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()

        // The recommend flag only toggles the noUserTv hint; the data is shown the same way either
        // way.
        if (isRecommend) {
            viewBinding.noUserTv.visibility = View.VISIBLE
        } else {
            viewBinding.noUserTv.visibility = View.GONE
        }

        setAnchorListData(page, data)
        // For a later page the append runs in a launched coroutine, so this count is read before
        // those items are added.
        adapter?.let {
            if (it.itemCount <= 0) {
                onEmptyView()
            } else {
                viewBinding.stateLayout.showContent()
                viewBinding.ivToTop.visibility = View.VISIBLE
            }
        }
    }

    override fun onFeedDataNetError(page: Int) {
        // Only a failed first page replaces the list with the error state; a failed later page
        // leaves the shown items in place.
        if (page == 1) {
            onNetError()
        }
    }


    private fun onEmptyView() {
        // Clears any leftovers so the adapter matches the empty state that is shown.
        adapter?.clear()
        viewBinding.ivToTop.visibility = View.GONE
        viewBinding.stateLayout.showEmpty()
        // The retry button is found inside the state layout's no-content view and gets its
        // listener again each time this state is shown.
        viewBinding.stateLayout.noContentView?.findViewById<TextView>(R.id.tv_refresh)
            ?.setOnClickListener { onEmptyRetryClick(it) }
    }


    private fun onEmptyRetryClick(view: View) {
        viewBinding.refreshLayout.autoRefresh()
        viewBinding.stateLayout.showContent()
    }


    private fun onNetError() {
        adapter?.clear()
        viewBinding.ivToTop.visibility = View.GONE
        viewBinding.stateLayout.showNetError()
        // Uses the same tv_refresh button as the empty state, now wired to the net-error retry.
        viewBinding.stateLayout.noContentView?.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener { onNetRetryClick(it) }
    }


    private fun onNetRetryClick(view: View) {
        viewBinding.refreshLayout.autoRefresh()
        viewBinding.stateLayout.showContent()
    }

    override fun onResume() {
        super.onResume()
        // Each tracker is nullable; a missing one is skipped and the others still log.
        AnalyticsTracker.thinkingAnalytics?.track("anchor_list_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("anchor_list_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("anchor_list_page", null)
    }

    override fun onPause() {
        super.onPause()
        val hashMap = LinkedHashMap<String, Any>()
        // Uses the stay time kept by the base fragment for this visit.
        hashMap["stay_duration"] = this.getStayDuration()
        AnalyticsTracker.track("left_anchor_list_page", hashMap)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(eventMessage: EventMessage?) {
        eventMessage ?: return
        // Only events with code 9015 trigger a refresh; all others are ignored here.
        if (eventMessage.code == 9015) {
            viewBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Because the subscription is sticky, the last broadcast posted before this fragment
     * registered is also delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastEvent(eventMessage: BroadcastDataList?) {
        eventMessage ?: return
        // A broadcast with no gift leaves the banner hidden.
        val gift = eventMessage.gift ?: return

        viewBinding.broadcastView.showView()
        viewBinding.broadcastView.setOnClickListener { onBroadcastClick(it) }
        viewBinding.broadcastView.showBroadcast(true, R.color.app_main_text_color, gift) { _, _ ->
        }

    }

    private fun onBroadcastClick(view: View) {
        val clickMap = LinkedHashMap<String, Any>()
        clickMap["source_page"] = "anchor_list_page"
        AnalyticsTracker.track("click_broadcast", clickMap)
        SuperLikeDialog().showDialog(requireActivity(), null)
    }

    /**
     * 统计完全可见的主播id，累计满10个上报一次
     */
    private fun countShowData(recyclerView: RecyclerView) {
        // Stays null when nothing can be counted, which adds nothing but still lets the threshold
        // check below run.
        var newList: MutableList<AnchorBean>? = null
        adapter?.list?.let {
            val layoutManager = recyclerView.layoutManager
            var firstItem = RecyclerView.NO_POSITION
            var lastItem = RecyclerView.NO_POSITION
            // GridLayoutManager extends LinearLayoutManager, so the grid in use always takes the
            // first branch of each pair below.
            if (layoutManager is LinearLayoutManager || layoutManager is GridLayoutManager) {
                if (layoutManager is LinearLayoutManager) {
                    firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                } else if (layoutManager is GridLayoutManager) {
                    firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                }
                if (layoutManager is LinearLayoutManager) {
                    lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                } else if (layoutManager is GridLayoutManager) {
                    lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                }
                // Either position is NO_POSITION when no item is fully visible, for example during
                // a layout pass.
                if (firstItem != RecyclerView.NO_POSITION && lastItem != RecyclerView.NO_POSITION) {
                    if (it.isNotEmpty()) {
                        try {
                            newList = ArrayList()
                            // Takes the whole visible range inclusively: first 2 and last 5 add
                            // items 2, 3, 4 and 5.
                            var index = firstItem
                            while (index <= lastItem) {
                                newList?.add(it[index])
                                index++
                            }
                        } catch (e: Exception) {
                            // A position beyond the list, for example after a clear, drops the
                            // whole batch and not just the bad index.
                            e.printStackTrace()
                            newList = null
                        }
                    }
                }
            }
        }
        // Ids are reported as strings built from each anchor's id.
        val ids = newList?.map { it.id.toString() }?.toMutableList()
        if (ids != null && ids.isNotEmpty()) {
            this.showData.addAll(ids)

        }
        // Reporting waits until at least 10 ids have built up: batches of 8 and then 4 send all 12
        // together, and then the list is emptied.
        if (this.showData.size >= 10) {
            val showMap = LinkedHashMap<String, Any>()
            showMap.put("anchor_id_show", this.showData)
            AnalyticsTracker.track("anchor_list_page_show", showMap)
            showData.clear()
        }
    }


}
