/*
 * Declares the ad calls as a Retrofit service: every method posts a caller-built RequestBody and
 * gets an Observable of BaseResponse, typed with the ad entity it reads, or Any for the coin and
 * report calls.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ad.MyAdInfo
import com.net.httpworker.entity.ad.TopOnConfig
import com.net.httpworker.entity.ad.ViewConfig

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface AdApi {
	@POST("/v1/user/ad/my_info")
	fun getMyAdInfo(@Body requestBody: RequestBody?): Observable<BaseResponse<MyAdInfo>>

	@POST("/v1/user/ad/add_coins")
	fun addCoins(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>

	@POST("/v1/user/ad/report")
	fun reportAd(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>

	@POST("/v1/user/ad/viewConfig")
	fun getViewConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<ViewConfig>>

	@POST("/v1/user/ad/adminConfig")
	fun getAdminConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<TopOnConfig>>

}
