/*
 * Declares a single Retrofit POST to /v1/token/rtm that returns an RtmcToken wrapped in a
 * BaseResponse.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.RtmcToken

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface TokenApi {
	@POST("/v1/token/rtm")
	fun getRtmToken(@Body requestBody : RequestBody?) : Observable<BaseResponse<RtmcToken>>
}
