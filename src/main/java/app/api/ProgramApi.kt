/*
 * Declares a program-guide listing and two order-adding calls as a Retrofit service. Bodies are
 * non-null and every return is a nullable Observable, so callers null-check before subscribing.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProgramList

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ProgramApi {
	@POST("/v1/anchor/list/program_guides")
	fun getProgramGuides(@Body requestBody: RequestBody): Observable<BaseResponse<List<ProgramList>>>?

	@POST("/v1/user/program/add_order")
	fun addProgramOrder(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>?

	@POST("/v1/user/program/add_order_n")
	fun addProgramOrderN(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>?
}
