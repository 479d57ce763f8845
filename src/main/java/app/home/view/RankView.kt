/*
 * Receives weekly and monthly rank lists; either list and its entries may be null.
 */
package app.home.view

import mvp.BaseView
import com.net.httpworker.entity.RankData

interface RankView : BaseView {
    fun onWeekRankData(rankList: List<RankData?>?)

    fun onMonthRankData(rankList: List<RankData?>?)
}
