package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.GiftsData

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
}
