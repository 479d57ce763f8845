/*
 * Shows the intimate-friend list inside a parent screen and flags whether the new-friend log has
 * entries not seen before. initView wires the views, creates the adapter and starts an automatic
 * refresh. That refresh asks the presenter for intimate friends, and the answer arrives in
 * onIntimateFriendData, which refills the list and reports its size to a MessageFragment parent.
 * Each onResume asks for the new-friend list, and onNewFriendsList compares the first entry's id
 * with a stored "max_id" to show or hide the count badge.
 */
package com.cb.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cb.base.framework.BaseMvpFragment
import com.cb.chat.R
import com.cb.chat.adapter.FriendAdapter
import com.cb.chat.databinding.FragmentFriendBinding
import com.cb.im.presenter.FriendPresenter
import com.library.common.ext.hideView as hide
import com.library.common.ext.showView as show
import com.net.httpworker.entity.IntimateFriend
import com.net.httpworker.entity.NewFriendBean

import contract.FriendView

import session.UserSession

import navigator.ArouterNavigator

import analytics.AnalyticsTracker

/**
 * 亲密好友列表
 */
class FriendFragment : BaseMvpFragment<FriendPresenter, FriendView>(), FriendView {

    private var adapter: FriendAdapter? = null
    private var viewBinding: FragmentFriendBinding? = null

    /**
     * Relies on the adapter built in initView; while the adapter is still null, no item click
     * listener is attached.
     */
    override fun initData() {
        adapter?.setOnItemClickListener { _, friend ->
            val anchorId = friend.anchor_id
            ArouterNavigator.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", anchorId).withString("source", "friend").withBoolean("isFromChatting", false).navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.friendNewLayout?.setOnClickListener {
            val intent = Intent(context, FriendLogActivity::class.java)

            context?.startActivity(intent)
        }

        // Each pull-to-refresh, and each autoRefresh call, reloads the whole list through the
        // presenter.
        viewBinding?.refreshLayout?.setOnRefreshListener {
            presenter?.getIntimateFriend()
        }

        // The empty state's retry button goes through autoRefresh, so it shows the same refresh
        // indicator and fires the same listener as a manual pull.
        viewBinding?.stateLayout?.noContentView?.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener {
            viewBinding?.refreshLayout?.autoRefresh()
        }

        // The list comes back in one response, so there is no further page to load.
        viewBinding?.refreshLayout?.setEnableLoadMore(false)
        val layoutManager = LinearLayoutManager(context)
        viewBinding?.recyclerView?.layoutManager = layoutManager

        adapter = context?.let { FriendAdapter(it) }
        viewBinding?.recyclerView?.adapter = adapter
        // Starts the first load; the results come back through onIntimateFriendData.
        viewBinding?.refreshLayout?.autoRefresh()
    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentFriendBinding.bind(it) }
    }

    override fun onIntimateFriendData(friendData: MutableList<IntimateFriend>?) {
        // Ends the refresh indicator before the list is filled, so it stops whatever data comes
        // back.
        viewBinding?.refreshLayout?.finishRefresh()

        // Clearing before adding makes every response replace the list rather than append to it.
        adapter?.clear()
        adapter?.addAll(friendData)

        updateParentUserNum()
    }

    override fun onNewFriendsList(newFriendBean: MutableList<NewFriendBean>?) {

        if (newFriendBean.isNullOrEmpty()) {
            viewBinding?.tvNewCount?.hide()
        } else {
            val maxId = newFriendBean.first().id
            // The badge shows only for an id above the stored one, and that id is saved at once,
            // so it shows a single time per new entry. With 40 stored and a first id of 42, the
            // badge shows and 42 is saved; a later resume that still gets 42 hides it.
            if (maxId > UserSession.getInstance().prefs.getInt("max_id", 0)) {
                viewBinding?.tvNewCount?.show()
                UserSession.getInstance().prefs.putInt("max_id", maxId)
            } else {
                viewBinding?.tvNewCount?.hide()
            }
        }

    }

    /**
     * Reads the count after the adapter was refilled; with no adapter or a parent of another type,
     * nothing is reported.
     */
    private fun updateParentUserNum() {
        val count = adapter?.itemCount
        if (count != null && parentFragment is MessageFragment) {
            (parentFragment as MessageFragment).updateFriendUserNum(count)
        }
    }

    override fun onDeleteList(isDelete: Boolean) {
    }

    override fun createPresenter(): FriendPresenter? {
        return initPresenter(FriendPresenter::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_friend
    }


    override fun onResume() {

        // Runs on every resume, so returning from the log screen re-checks the badge.
        presenter?.getNewFriendList()
        super.onResume()
        AnalyticsTracker.thinkingAnalytics?.track("friend_list_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("friend_list_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("friend_list_page", null)
    }

    override fun onPause() {
        super.onPause()

        // The stay duration comes from the base class and is sent when the page is left.
        AnalyticsTracker.track("left_friend_list_page", LinkedHashMap<String, Any>().apply {
            put("stay_duration", getStayDuration())
        })
    }
}
