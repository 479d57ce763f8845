/*
 * Fills the shared store screen with the coin products and puts the user's diamonds balance in its
 * state line, fetched by a request separate from the product list.
 */
package com.cb.storeui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.storeui.R
import com.net.httpworker.entity.AccountData
import network.ResponseCallback
import params.RequestParams

/** The coin store (/v1/payment/product/diamondStore): the user's balance and the coin products. */
@Route(path = "/store/diamonds/activity")
class DiamondsStoreActivity : StoreActivity() {
    override val titleRes = R.string.store_diamonds_title

    /**
     * Feeds StoreActivity.initData, which runs this request and lists the products.
     */
    override fun products() = productService.getDiamondStoreProducts(RequestParams().body())

    override fun initData() {
        UserRepo.fetchAccount(this, object : ResponseCallback<AccountData>(null) {
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                // The balance line stays as laid out when the reply carries no data.
                response?.data?.let { stateView.text = getString(R.string.store_balance, it.diamonds) }
            }
        })
        super.initData()
    }
}
