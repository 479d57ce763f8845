/*
 * Declares the call-related requests as a Retrofit service: one GET checks a call by channel name,
 * and every other method posts a caller-built RequestBody and replies inside a BaseResponse. Some
 * paths start with a slash and some do not, which changes how Retrofit joins them to the base URL.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.entity.CallPriceData
import com.net.httpworker.entity.CallState
import com.net.httpworker.entity.DeductionData
import com.net.httpworker.entity.MatchingInfoData
import com.net.httpworker.entity.VideoChatEvaluate

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CallApi {
    @GET("/v2/call/check")
    fun checkCall(@Query("channel_name") channelName: String): Observable<BaseResponse<CallState>>

    /**
     * With no leading slash, the path resolves relative to the base URL's path. With a base path
     * of /api/, this gives /api/v2/call/price_config, while the slash-prefixed /v2/call/start on
     * the same base gives /v2/call/start.
     */
    @POST("v2/call/price_config")
    fun getPriceConfig(@Body body: RequestBody?): Observable<BaseResponse<CallPriceData>>

    @POST("v2/call/cancel")
    fun cancelCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("v2/call/invited")
    fun inviteCall(@Body body: RequestBody?): Observable<BaseResponse<CallBaseInfo>>

    @POST("v2/call/accept")
    fun acceptCall(@Body body: RequestBody?): Observable<BaseResponse<CallBaseInfo>>

    @POST("v2/call/refused")
    fun refuseCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("/v2/call/start")
    fun startCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * This is the only nullable return in this interface, so callers need a null check before
     * subscribing.
     */
    @POST("v2/call/matching/info")
    fun getMatchingInfo(@Body body: RequestBody?): Observable<BaseResponse<MatchingInfoData>>?

    @POST("v2/call/close")
    fun closeCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("v2/call/point")
    fun addCallPoint(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("v2/call/stop")
    fun stopCall(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("/v1/profile/mark/config")
    fun getMarkConfig(@Body body: RequestBody?): Observable<BaseResponse<VideoChatEvaluate>>

    @POST("/v1/profile/mark/v3")
    fun submitProfileMark(@Body body: RequestBody?): Observable<BaseResponse<Any>>

    @POST("/v2/call/income")
    fun getCallIncome(@Body body: RequestBody?): Observable<BaseResponse<DeductionData>>
}
