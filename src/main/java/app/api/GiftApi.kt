package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.GiftsData
import com.net.httpworker.entity.GiftsBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Gift demand endpoints. sendGiftDemand replies with AccountData, not GiftsData.
 */
interface GiftApi {
	@POST("/v1/gifts/demandList")
	fun getGiftDemandList(@Body requestBody: RequestBody?): Observable<BaseResponse<GiftsData>>

	@POST("/v1/gifts/sendDemand")
	fun sendGiftDemand(@Body requestBody: RequestBody?): Observable<BaseResponse<AccountData>>

	/** Sends a gift to an anchor (anchor_id, gift_id, count, source, call_id); replies with the gift sent. */
	@POST("/v1/gifts/send")
	fun sendGift(@Body requestBody: RequestBody?): Observable<BaseResponse<GiftsBean>>
}
