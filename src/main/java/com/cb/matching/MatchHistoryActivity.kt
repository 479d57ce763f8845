/*
 * Shows the user's past matches in a two-column staggered grid. initData registers an observer on
 * the presenter's history LiveData, then asks for a load with matchHistory. Each emission replaces
 * the adapter's whole contents, switches to the empty state when there are no items and ends any
 * pull-to-refresh. A pull reloads through the same presenter call, and the empty view's refresh
 * button leads into that same path.
 */
package com.cb.matching

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cb.base.basics.BaseActivity
import com.cb.basics.databinding.CommonToolBarLayoutBinding
import com.cb.match.MatchingPresenter
import com.cb.matching.adapter.MatchHistoryAdapter
import com.cb.matching.databinding.ActivityMatchHistoryBinding
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import mvp.BaseView
import theme.ImmersionHelper

class MatchHistoryActivity : BaseActivity<MatchingPresenter, BaseView>() {
    private var viewBinding: ActivityMatchHistoryBinding? = null
    private var titleBarBinding: CommonToolBarLayoutBinding? = null
    private val adapter by lazy { MatchHistoryAdapter(this) }

    override fun getLayoutResId(): Int {
        return R.layout.activity_match_history
    }

    override fun initData() {
        getPresenter()?.getMatchHistoryData()?.observe(this, this::applyHistoryList)
        getPresenter()?.matchHistory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBarBinding?.toolBarTitle?.text = getString(R.string.str_history)
        viewBinding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding?.recyclerView?.adapter = adapter
        titleBarBinding?.toolbarBackLayout?.setOnClickListener(this::finishOnBackClick)
        viewBinding?.refreshLayout?.setOnRefreshListener(this::onRefreshRequested)
        viewBinding?.stateLayout?.getNoContentView()?.findViewById<TextView?>(R.id.tv_refresh)?.setOnClickListener(this::startAutoRefresh)
    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { ActivityMatchHistoryBinding.bind(it) }
        // The toolbar is an included layout found by R.id.toolbar and bound on its own. If it is
        // absent, titleBarBinding stays null and the title and back-button setup in initView are
        // skipped.
        titleBarBinding = viewBinding?.root?.findViewById<View>(R.id.toolbar)?.let { CommonToolBarLayoutBinding.bind(it) }
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(ImmersionHelper.isDarkFont()).statusBarColor(
            R.color.colorPrimaryDark
        ).init()
    }

    override fun createPresenter(): MatchingPresenter? {
        return initPresenter(MatchingPresenter::class.java)
    }

    private fun finishOnBackClick(view: View) {
        finish()
    }

    /**
     * finishRefresh is called on every emission, including the first load, when no refresh is
     * running.
     */
    private fun applyHistoryList(list: List<*>) {
        adapter.clear()
        adapter.addAll(list)
        if (adapter.itemCount <= 0) onEmptyView()
        viewBinding?.refreshLayout?.finishRefresh()
    }

    /**
     * autoRefresh plays the header animation and fires onRefreshRequested, so this button reuses
     * the pull-to-refresh path.
     */
    private fun startAutoRefresh(v: View) {
        viewBinding?.refreshLayout?.autoRefresh()
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        // Leaves the empty view before reloading; applyHistoryList shows it again if the new list
        // is still empty.
        viewBinding?.stateLayout?.showContent()
        getPresenter()?.matchHistory()
    }

    private fun onEmptyView() {
        viewBinding?.stateLayout?.showEmpty()
    }
}
