/*
 * Fetches the hot games and the user's own games from the game service, hands each list to the
 * attached GameView, and reports a visit to a game by its numeric id. Each call builds its body
 * from a fresh RequestParams and runs it through the lazily created GameModel. If no view is
 * attached, results are dropped.
 */
package com.cb.game

import android.text.TextUtils
import network.ResponseCallback
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.GameModel
import com.net.httpworker.entity.game.GameResponse
import contract.GameView
import params.RequestParams

class GamePresenter: BaseUIPresenter<GameView>() {
    private val model by lazy { GameModel(lifecycle) }

    fun getGameList() {
        model.execute(model.gameService.value.getGameList(RequestParams().body()), model.lifecycle, object : ResponseCallback<GameResponse>(null) {
            override fun onSuccess(data: BaseResponse<GameResponse>?) {
                // A null at any level of the reply reaches the view as a null list.
                view?.onGameList(data?.data?.game_list)
            }
            // A failure empties the hot games as an error reply does, which also ends pull-to-refresh.
            override fun onError(error: Throwable?) { view?.onGameList(null) }
        })
    }

    fun getMyGameList() {
        model.execute(model.gameService.value.getMyGames(RequestParams().body()), model.lifecycle, object : ResponseCallback<GameResponse>(null) {
            override fun onSuccess(data: BaseResponse<GameResponse>?) {
                view?.onMyGameList(data?.data?.game_list)
            }
            // A failure makes no view call, so the my-games grid keeps whatever it last showed.
            override fun onError(error: Throwable?) {}
        })
    }

    fun visitGame(gameId: String?) {
        // The empty check comes first because the digit test alone would pass an empty string; for
        // example, "123" is sent as 123, while "12a" or null sends nothing.
        if (!gameId.isNullOrEmpty() && TextUtils.isDigitsOnly(gameId)) {
            val params = RequestParams()
            params.put(gameId.toInt(), "game_id")
            // No callback is passed, so the report's outcome is ignored.
            model.execute(model.gameService.value.reportGame(params.body()), model.lifecycle, null)
        }
    }

    override fun start() {

    }

    override fun onDetach() {

    }
}
