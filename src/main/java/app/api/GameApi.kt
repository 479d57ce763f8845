/*
 * Declares four POST calls to game and add_url endpoints as a Retrofit service. Each takes a
 * non-null RequestBody, so passing null fails to compile, and the two list calls share the
 * GameResponse reply type.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.game.GameResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface GameApi {
	@POST("/v1/user/game/game_list")
	fun getGameList(@Body requestBody: RequestBody): Observable<BaseResponse<GameResponse>>

	@POST("/v1/user/game/my_game")
	fun getMyGames(@Body requestBody: RequestBody): Observable<BaseResponse<GameResponse>>

	@POST("/v1/user/game/report")
	fun reportGame(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

	@POST("/v1/user/add_url")
	fun addUrl(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>

}
