/*
 * Declares the anchor listing, ranking and greeting calls as a Retrofit service. Most methods post
 * a caller-built RequestBody; getLanguages is a GET that carries only an app_id query parameter.
 * Many return types are declared nullable, so Kotlin callers must null-check the Observable before
 * subscribing. getNewSayHi and sayHiDo instead allow a null BaseResponse, and getNewSayHi also a
 * null payload.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.RankData
import com.net.httpworker.entity.SayHiData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AnchorApi {
	/**
	 * The app id goes into the URL, so appId 7 requests /v1/index/languages?app_id=7 and no body
	 * is sent.
	 */
	@GET("/v1/index/languages")
	fun getLanguages(@Query("app_id") appId: Int): Observable<BaseResponse<CountryData>>?

	@POST("/v1/anchor/list/v3")
	fun getAnchorList(
		@Body requestBody: RequestBody?,
	): Observable<BaseResponse<AnchorListData>>?

	@POST("/v1/anchor/list/v4")
	fun getAnchorListV4(
		@Body requestBody: RequestBody?,
	): Observable<BaseResponse<AnchorListData>>?

	@POST("/v1/constellation/start_constellation_list")
	fun getConstellationUsers(@Body requestBody: RequestBody?): Observable<BaseResponse<ConstellationUserList>>?

	@POST("/v1/anchor/index_recommend/v2")
	fun getRecommendedAnchors(@Body requestBody: RequestBody?): Observable<BaseResponse<SayHiData>>?

	@POST("/v1/anchor/index/new_say_hi")
	fun getNewSayHi(@Body requestBody: RequestBody?): Observable<BaseResponse<SayHiData?>?>

	/**
	 * Unlike the other methods here, the body parameter is non-null, so the compiler stops callers
	 * from passing null.
	 */
	@POST("/v1/anchor/index/say_hi_do")
	fun sayHiDo(@Body requestBody: RequestBody): Observable<BaseResponse<Any?>?>

	@POST("/v1/user/recharge/list")
	fun getRechargeList(@Body requestBody: RequestBody?): Observable<BaseResponse<RankData>>

	@POST("/v1/anchor/list/income_ranking")
	fun getIncomeRanking(@Body requestBody: RequestBody?): Observable<BaseResponse<RankData>>

	@POST("/v1/anchor/list_card/v1")
	fun getAnchorCardList(@Body requestBody: RequestBody?): Observable<BaseResponse<AnchorListData>>?
}
