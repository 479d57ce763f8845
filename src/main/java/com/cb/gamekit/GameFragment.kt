/*
 * Shows two grids of games: the user's own games in four columns and hot games in two, both filled
 * through the GameView callbacks from GamePresenter. Both lists are requested on the first data
 * load and again on every pull-to-refresh. A tap in either grid sets the shared pay source to game
 * and reports the visit. It then opens the game's link in the web route if there is one, and logs
 * which grid the tap came from. Page views on resume and time spent on pause go to analytics.
 */
package com.cb.gamekit

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.framework.BaseMvpFragment
import com.cb.game.GamePresenter
import com.cb.gamekit.adapter.HotGameAdapter
import com.cb.gamekit.adapter.MyGameAdapter
import com.cb.gamekit.databinding.FragmentGameBinding
import com.library.common.ext.goneView
import com.library.common.ext.showView
import com.net.httpworker.entity.game.GameInfo
import com.net.httpworker.entity.payEventValue
import contract.GameView
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/game/fragment")
class GameFragment : BaseMvpFragment<GamePresenter, GameView>(), GameView {

    /**
     * Being lateinit, this must be bound in initViewBinding before initView or any list callback
     * uses it, or access throws.
     */
    private lateinit var viewBinding: FragmentGameBinding
    private var myGameAdapter: MyGameAdapter? = null
    private var hotGameAdapter: HotGameAdapter? = null

    private fun setPaySource() {
        // Writes order_source on the shared payEventValue, so whatever reads it next sees the game
        // source.
        payEventValue = payEventValue.apply { this.order_source = "game" }
    }
    
    override fun getLayoutResId(): Int {
        return R.layout.fragment_game
    }

    override fun initData() {
        presenter?.getMyGameList()
        presenter?.getGameList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The top padding equals the status bar height, which keeps the content from sitting under
        // the status bar.
        viewBinding.refreshLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // My games
        val myGameLayoutManager = GridLayoutManager(context, 4)
        viewBinding.myGameRecycler.layoutManager = myGameLayoutManager
        // The adapter stays null when there is no context, and the null-safe calls below then do
        // nothing.
        myGameAdapter = context?.let { MyGameAdapter(it) }
        viewBinding.myGameRecycler.adapter = myGameAdapter
        // Hot games
        val hotGameLayoutManager = GridLayoutManager(context, 2)
        viewBinding.hotGameRecycler.layoutManager = hotGameLayoutManager
        hotGameAdapter = context?.let { HotGameAdapter(it) }
        viewBinding.hotGameRecycler.adapter = hotGameAdapter

        viewBinding.refreshLayout.setOnRefreshListener {
            presenter?.getMyGameList()
            presenter?.getGameList()
        }

        myGameAdapter?.setOnItemClickListener { _: Int, data: GameInfo ->
            setPaySource()
            presenter?.visitGame(data.game_id)
            val url = data.link_url
            if (!url.isNullOrEmpty()) {
                ARouter.getInstance().build("/game/web/activity").withString("url", url).navigation()
                AnalyticsTracker.track("game_click", linkedMapOf<String, Any>("source" to "my_game"))
            }
        }
        hotGameAdapter?.setOnItemClickListener { _: Int, data: GameInfo ->
            setPaySource()
            presenter?.visitGame(data.game_id)
            val url = data.link_url
            if (!url.isNullOrEmpty()) {
                ARouter.getInstance().build("/game/web/activity").withString("url", url).navigation()
                AnalyticsTracker.track("game_click", linkedMapOf<String, Any>("source" to "hot_game"))
            }
        }
    }

    override fun initViewBinding(view: View?) {
        viewBinding = FragmentGameBinding.bind(view!!)
    }

    override fun onGameList(data: List<GameInfo>?) {
        // Only this response ends pull-to-refresh, though both lists are always requested
        // together; a failed request ends it here too (the presenter hands over no list).
        viewBinding.refreshLayout.finishRefresh()
        // Clearing before adding replaces the grid's contents, so repeated refreshes don't pile up
        // duplicates.
        hotGameAdapter?.clear()
        hotGameAdapter?.addAll(data)
    }

    override fun onMyGameList(data: List<GameInfo>?) {
        // The whole my-games section is hidden when the server returns no games, for example an
        // empty list.
        if (data.isNullOrEmpty()) {
            viewBinding.myGameLayout.goneView()
        } else {
            viewBinding.myGameLayout.showView()
        }
        myGameAdapter?.clear()
        myGameAdapter?.addAll(data)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.track("left_game_page", linkedMapOf<String, Any>("stay_duration" to stayDuration))
    }

    override fun onResume() {
        super.onResume()
        // Each of the three trackers is skipped when it is null.
        AnalyticsTracker.thinkingAnalytics?.track("game_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("game_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("game_page", null)
    }

    override fun createPresenter(): GamePresenter? {
        return initPresenter(GamePresenter::class.java)
    }

}
