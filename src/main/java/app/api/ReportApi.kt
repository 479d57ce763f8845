package app.api

import com.cb.http.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * What the app reports of the user's way through it: a page seen, an event (such as a profile view); and a
 * user the user reports (type: where it was reported, 3 a call, 4 the video pager).
 */
interface ReportApi {
	@POST("/v1/user/report/page")
	fun reportPage(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>

	@POST("/v1/user/report/event")
	fun reportEvent(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>

	@POST("/v1/user/report/user")
	fun reportUser(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>
}
