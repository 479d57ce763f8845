/*
 * Lists the new-friend log opened from the friend list's new-friend row, and lets the user delete
 * it all. initView sets the status bar, shows the loading state, builds the list and wires item
 * clicks to the anchor page; initData sets the toolbar and requests the log. The presenter answers
 * in onNewFriendsList, which reverses the entries and shows them or the empty state. The toolbar's
 * clear button opens DeleteDataDialog, whose deleteLists callback sends the id range of the shown
 * list to the presenter; onDeleteList(true) then empties the list.
 */
package com.cb.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.cb.base.basics.BaseActivity
import com.cb.chat.R
import com.cb.chat.adapter.FriendLogAdapter
import com.cb.chat.databinding.ActivityFriendLogBinding
import com.cb.chat.dialog.DeleteDataDialog
import com.cb.im.presenter.FriendPresenter
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.IntimateFriend
import com.net.httpworker.entity.NewFriendBean

import contract.FriendView

import theme.ImmersionHelper

import navigator.ArouterNavigator

import analytics.AnalyticsTracker

class FriendLogActivity : BaseActivity<FriendPresenter, FriendView>(), FriendView, DeleteDataDialog.DeleteDataDialogList {

    var viewBinding: ActivityFriendLogBinding? = null
    var friendNewAdapter: FriendLogAdapter? = null

    override fun initData() {

        toolBarTitle.text = getString(R.string.friends_message)
        toolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.app_main_text_color))
        toolBarRightImage.setOnClickListener {
            val dialog = DeleteDataDialog(this)
            if (!dialog.isShowing) {
                dialog.showDialog(this, null)
            }
        }
        // Runs after initView has created the adapter and shown the loading state, which
        // onNewFriendsList later replaces.
        presenter?.getNewFriendList()

    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(ImmersionHelper.isDarkFont()).transparentStatusBar()
            .init()

        toolBarRightImage.setImageResource(R.drawable.ic_strangers_clear_unread_count)

        // Stays visible until onNewFriendsList switches to content or to the empty view.
        viewBinding?.stateLayout?.showLoading()

        val layoutManager = LinearLayoutManager(this)
        viewBinding?.recyclerView?.layoutManager = layoutManager
        friendNewAdapter = FriendLogAdapter(this)
        viewBinding?.recyclerView?.adapter = friendNewAdapter

        friendNewAdapter?.setOnItemClickListener { _, newFriendBean ->
            val anchorId = newFriendBean.anchor_id
            ArouterNavigator.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", anchorId).withString("source", "friend_log").withBoolean("isFromChatting", false).navigation()
        }


        AnalyticsTracker.thinkingAnalytics?.track("new_friend_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("new_friend_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("new_friend_page", null)
    }
    /**
     * Sends the ids of the first and last shown items as the range to delete. Because the list was
     * reversed, server entries [9, 7, 5] are shown as [5, 7, 9] and the range is 5 to 9. Nothing
     * is sent if either item is null.
     */
    private fun deleteList() {
        val adapter = friendNewAdapter ?: return
        val firstItem = adapter.getItem(0)
        val lastItem = adapter.getItem(adapter.itemCount - 1)
        if (firstItem != null && lastItem != null) {
            val firstId = firstItem.id
            val endId = lastItem.id
            presenter?.getDeleteList(firstId, endId)
        }
    }

    /**
     * 进入无数据
     */
    private fun onEmptyView() {
        viewBinding?.stateLayout?.showEmpty()

        // The retry listener is set again each time the empty view shows; tapping it requests the
        // log again.
        viewBinding?.stateLayout?.noContentView?.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener {
            presenter?.getNewFriendList()
        }
    }

    override fun initViewBinding(view: View?) {
        // The base class binds first, then this screen's binding is made from the same view.
        super.initViewBinding(view)
        viewBinding = view?.let { ActivityFriendLogBinding.bind(it) }
    }

    override fun onDeleteList(isDelete: Boolean) {

        // On a failed delete the list is left as it is.
        if (isDelete) {
            friendNewAdapter?.clear()
            // Redraws the list so the removed rows disappear before the empty view takes over.
            friendNewAdapter?.notifyDataSetChanged()
            onEmptyView()
        }


    }


    /**
     * This screen only handles the new-friend log, so intimate-friend data is ignored.
     */
    override fun onIntimateFriendData(friendData: MutableList<IntimateFriend>?) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_friend_log
    }

    override fun onNewFriendsList(newFriendBean: MutableList<NewFriendBean>?) {
        // Reverses the presenter's list in place, before the null check, so the adapter shows the
        // entries in the opposite order to how they arrived.
        newFriendBean?.reverse()
         if (newFriendBean.isNullOrEmpty()) {
            onEmptyView()
        } else {
            // Appends to whatever the adapter already holds; this only starts empty after the
            // first load or after a delete has cleared it.
            friendNewAdapter?.addAll(newFriendBean)
            viewBinding?.stateLayout?.showContent()
        }
    }

    override fun createPresenter(): FriendPresenter? {
        return initPresenter(FriendPresenter::class.java)
    }

    /**
     * Callback from DeleteDataDialog once the user confirms deleting.
     */
    override fun deleteLists() {
        deleteList()
    }
}
