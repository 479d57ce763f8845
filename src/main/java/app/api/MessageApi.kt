/*
 * Declares message send, read and upload calls as a Retrofit service. The upload takes a
 * MultipartBody, so the caller builds the parts, and the body's own multipart content type is sent
 * without a @Multipart annotation.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.UploadData

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApi {
    @POST("/v1/message/sendV1")
    fun sendMessage(@Body body: RequestBody?): Observable<BaseResponse<Any>>?

    @POST("/v1/message/read")
    fun markMessageRead(@Body body: RequestBody?): Observable<BaseResponse<Any>>?

    @POST("/v1/message/upload")
    fun uploadMessageFile(@Body requestBody: MultipartBody?): Observable<BaseResponse<UploadData>>
}
