package contract

import com.net.httpworker.entity.game.GameInfo
import mvp.BaseView

/** The games tab as its presenter sees it: the hot games and the user's own games. */
interface GameView : BaseView {
    fun onGameList(data: List<GameInfo>?)

    fun onMyGameList(data: List<GameInfo>?)
}
