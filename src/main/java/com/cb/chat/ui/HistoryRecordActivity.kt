/*
 * Shows a loading state and asks VideoHistoryPresenter for the first page of play history. When
 * the view callbacks arrive, onHistoryList switches to content and fills HistoryRecordAdapter, and
 * showEmpty switches to the empty state. Likes go from the adapter to the presenter with the row's
 * position, and updateLikeCount writes the returned count back to that row.
 */
package com.cb.chat.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.base.basics.BaseActivity
import com.cb.chat.R
import com.cb.chat.adapter.HistoryRecordAdapter
import com.cb.im.presenter.VideoHistoryPresenter
import com.net.httpworker.entity.PlayHistoryEntity
import com.ui.view.StateLayout
import ui.VideoHistoryView

/** The videos the user has watched (the video pager's history button): play, like or report one. */
class HistoryRecordActivity : BaseActivity<VideoHistoryPresenter, VideoHistoryView>(), VideoHistoryView {
    private val adapter = HistoryRecordAdapter()
    private var stateLayout: StateLayout? = null

    override fun getLayoutResId(): Int = R.layout.activity_history_record

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.text = getString(R.string.str_history_record)
        stateLayout = findViewById(R.id.state_layout)
        stateLayout?.showLoading()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The like count is read from adapter.data at pos when the tap happens, so pos must be a
        // valid index into the current data.
        adapter.onLikeAction = { videoId, pos, anchorId ->
            presenter?.like(anchorId, videoId, adapter.data[pos].like_count, pos)
        }
    }

    override fun initData() {
        // Only page 1 is requested.
        presenter?.getHistoryRecords(1)
    }

    override fun showEmpty() {
        stateLayout?.showEmpty()
    }

    override fun onHistoryList(data: PlayHistoryEntity?) {
        stateLayout?.showContent()
        adapter.setNewData(data?.list)
    }

    override fun updateLikeCount(anchorId: Int, pos: Int, count: Int) {
        adapter.updateLikeCount(anchorId, pos, count)
    }

    override fun createPresenter(): VideoHistoryPresenter? = initPresenter(VideoHistoryPresenter::class.java)
}
