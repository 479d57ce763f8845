package com.cb.storeui

import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProductData
import io.reactivex.Observable
import network.BaseModel
import network.ResponseCallback
import params.RequestParams

/**
 * The store's offers as the product endpoints last gave them (the pop-ups read them): the VIP products
 * (vipStore), the first-charge products (newUserProductList) and the VIP and coin willingness offers
 * (vipWill, diamondWill). load() fetches them once per signed-in application.
 */
object ProductCache {
    var vipProducts: List<Product>? = null
    var firstChargeProducts: List<Product>? = null
    var vipWillingness: Any? = null
    var coinWillingness: Any? = null
    private var loaded = false

    fun load() {
        if (loaded) return
        loaded = true
        val service = ProductRepo.productService
        fetch(service.getVipStoreProducts(RequestParams().body())) { vipProducts = it?.list }
        fetch(service.getNewUserProductList(RequestParams().body())) { firstChargeProducts = it?.list }
        fetch(service.getVipWillProducts(RequestParams().body())) { vipWillingness = it?.list?.takeIf { l -> l.isNotEmpty() } }
        fetch(service.getDiamondWillProducts(RequestParams().body())) { coinWillingness = it?.list?.takeIf { l -> l.isNotEmpty() } }
    }

    private fun fetch(request: Observable<BaseResponse<ProductData>>, keep: (ProductData?) -> Unit) {
        BaseModel().execute(request, null, object : ResponseCallback<ProductData>(null) {
            override fun onSuccess(response: BaseResponse<ProductData>?) {
                if (response?.isSuccess == true) keep(response.data) else loaded = false
            }

            override fun onFailure(e: Throwable?) {
                loaded = false
            }
        })
    }

    /** Forgets the offers (a new application starts without them). */
    fun clear() {
        vipProducts = null
        firstChargeProducts = null
        vipWillingness = null
        coinWillingness = null
        loaded = false
    }
}
