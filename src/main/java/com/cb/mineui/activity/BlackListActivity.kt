/*
 * Pages through the blocked users into a list with pull to refresh and load more. load(n) fetches
 * page n: page 1 replaces the rows and later pages append to them. Toggle results are kept in
 * blocked, which refreshing does not clear, and each one redraws only its own row.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.cb.mineui.R
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.anchor.AnchorBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventMessage
import network.ResponseCallback
import org.greenrobot.eventbus.EventBus

/**
 * The users the user has blocked (/v1/user/block/list, a page at a time). Each row's control blocks or
 * unblocks its user and tells the app with the Block the backend then reports (event 9015).
 */
@Route(path = "/black/list/activity")
class BlackListActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    private val userModel by lazy { UserModel(lifecycle) }
    /**
     * The last page that returned rows; it starts at 1, and load more asks for the page after it.
     */
    private var page = 1
    /** Each listed user's block state, as the last check told it; listed users are blocked. */
    private val blocked = HashMap<Int, Boolean>()

    private val adapter by lazy {
        object : BaseRVAdapter<AnchorBean>(this) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_black_list

            override fun onBindItemView(holder: SuperViewHolder, position: Int) {
                val user = mList[position]
                holder.getView<TextView>(R.id.tv_name).text = user.nickname
                val control = holder.getView<TextView>(R.id.tv_block)
                // A null entry, for a user not toggled since listing, counts as blocked and shows
                // the unblock label; only a reported false shows block. Example: after a toggle
                // that reports false, the label becomes block.
                control.setText(if (blocked[user.id] != false) R.string.str_unblock else R.string.str_block)
                control.setOnClickListener {
                    userModel.blockUser(user.id.toString(), object : UserModel.BlockCallback {
                        override fun onResult(block: Block?) {
                            block ?: return
                            blocked[user.id] = block.block
                            // position was captured when the row was bound; the redraw reads
                            // blocked again to pick the label.
                            notifyItemChanged(position)
                            EventBus.getDefault().post(EventMessage(9015, block))
                        }
                    })
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_black_list

    override fun initViewBinding(view: View) {
        refreshLayout = view.findViewById(R.id.refresh_layout)!!
        recyclerView = view.findViewById(R.id.recycler_view)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.str_blacklist)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Refresh restarts at page 1, which clears the rows once data arrives.
        refreshLayout.setOnRefreshListener { load(1) }
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    override fun initData() {
        load(1)
    }

    private fun load(next: Int) {
        userModel.loadBlockList(next, object : ResponseCallback<AnchorListData>(null) {
            override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // Both spinners stop before the null check, so they also stop when the response
                // carries no list.
                val list = response?.data?.list ?: return
                // Old rows stay until page 1 succeeds, and are then replaced rather than appended
                // to.
                if (next == 1) adapter.clear()
                // An empty page leaves page unchanged, so the next load more asks for the same
                // page again. Example: after page 2 loads and page 3 comes back empty, page stays
                // 2 and the next request is for 3.
                if (list.isNotEmpty()) page = next
                adapter.addAll(list)
            }
        })
    }
}
