/*
 * Declares payment calls as a Retrofit service. One call creates an order and returns
 * PayOrderData. Three query calls, a generic one and two whose paths name google and paytm, all
 * reply with PayResult.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.PayOrderData
import com.net.httpworker.entity.PayResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi {
	@POST("/v1/payment/pay")
	fun createPayment(@Body requestBody: RequestBody?): Observable<BaseResponse<PayOrderData>>

	@POST("/v1/payment/query/google")
	fun queryGooglePay(@Body requestBody: RequestBody?): Observable<BaseResponse<PayResult>>

	@POST("/v1/payment/query/paytm")
	fun queryPaytm(@Body requestBody: RequestBody?): Observable<BaseResponse<PayResult>>

	@POST("/v1/payment/query")
	fun queryPayment(@Body requestBody: RequestBody?): Observable<BaseResponse<PayResult>>
}
