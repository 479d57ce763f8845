/*
 * Declares the product and payment-way lookups as a Retrofit service, where every method posts a
 * caller-built RequestBody. All lookups reply with ProductData, while the two popup-count calls
 * reply with Any. The VIP, diamond and card popup lookups declare both the BaseResponse and the
 * ProductData nullable, so callers must null-check the payload before reading it. The store, will
 * and list lookups do not, and no method here returns a nullable Observable.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ProductApi {
	// 获取新用户商品列表
	@POST("/v1/payment/product/newUser")
	fun getNewUserProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	// 获取新用户商品列表
	@POST("/v1/payment/product/newUserProductList")
	fun getNewUserProductList(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	/**
	 * Posts to newUserProductListV2 and replies with the same ProductData type as the two new-user
	 * calls above, so callers can switch between them without changing how they read the reply.
	 */
	@POST("/v1/payment/product/newUserProductListV2")
	fun getNewUserProductListV2(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	// 获取VIP商店商品
	@POST("/v1/payment/product/vipStore")
	fun getVipStoreProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	// 获取VIP弹窗商品
	@POST("/v1/payment/product/vipPopup")
	fun getVipPopupProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData?>?>

	// 增加VIP弹窗次数
	@POST("/v1/payment/product/vipPopupTimes")
	fun addVipPopupTimes(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>?>

	// 获取VIP想充商品
	@POST("/v1/payment/product/vipWill")
	fun getVipWillProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	// 获取钻石商店商品
	@POST("/v1/payment/product/diamondStore")
	fun getDiamondStoreProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	// 获取钻石弹窗商品
	@POST("/v1/payment/product/diamondPopup")
	fun getDiamondPopupProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData?>?>

	// 增加钻石弹窗次数
	@POST("/v1/payment/product/diamondPopupTimes")
	fun addDiamondPopupTimes(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>?>

	// 获取钻石想充商品
	@POST("/v1/payment/product/diamondWill")
	fun getDiamondWillProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	// 获取卡片弹窗商品
	@POST("/v1/payment/product/CardPopup")
	fun getCardPopupProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData?>?>

	// 获取支付方式
	@POST("/v1/payment/product/ways")
	fun getPaymentWays(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

	// 查找支付任务
	@POST("/v1/payment/task/find")
	fun findPaymentTask(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>
}
