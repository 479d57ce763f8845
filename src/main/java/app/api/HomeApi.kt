/*
 * Declares index, user and message-switch calls as a Retrofit service: mostly POSTs of a
 * caller-built RequestBody, plus one GET with an app_id query and one PUT. Nullability varies by
 * method: some make the Observable nullable, some the BaseResponse, and some the payload, and
 * createInform makes all three nullable. Each caller must handle null at every level its method
 * declares.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.DisturbEntity
import com.net.httpworker.entity.HomeLabelData
import com.net.httpworker.entity.SignInConfig
import com.net.httpworker.entity.UPInfo
import com.net.httpworker.entity.common.MainGiftPackage

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface HomeApi {
	@POST("/v1/index/icon")
	fun getIcons(@Body requestBody: RequestBody?): Observable<BaseResponse<MainGiftPackage?>?>

	@POST("/v1/index/up")
	fun getUpInfo(@Body requestBody: RequestBody?): Observable<BaseResponse<UPInfo?>?>

	@GET("/v1/index/labels")
	fun getLabels(
		@Query("app_id") appId: Int,
	): Observable<BaseResponse<HomeLabelData>>?

	@PUT("/v1/user/fbtroas/update")
	fun updateFbtroas(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>?>

	@POST("/v1/index/show")
	fun getSignInConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<SignInConfig>>?

	@POST("/v1/user/broadcast/list")
	fun getBroadcastList(@Body requestBody: RequestBody?): Observable<BaseResponse<BroadcastDataList>?>

	/**
	 * Both switch calls reply with DisturbEntity, so the operation call returns the same shape as
	 * the list call.
	 */
	@POST("/v1/message/switch/list")
	fun getDisturbSwitchList(@Body requestBody: RequestBody?): Observable<BaseResponse<DisturbEntity>?>

	@POST("/v1/message/switch/operation")
	fun updateDisturbSwitch(@Body requestBody: RequestBody?): Observable<BaseResponse<DisturbEntity>?>

	@POST("/v1/user/inform/create")
	fun createInform(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>?>?
}
