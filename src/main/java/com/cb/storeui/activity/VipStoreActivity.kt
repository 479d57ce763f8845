/*
 * Fills the shared store screen with the VIP products, sets the on or off VIP text from the
 * session flag before the product request starts, and copies the loaded list into ProductCache.
 */
package com.cb.storeui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.storeui.ProductCache
import com.cb.storeui.R
import com.net.httpworker.entity.Product
import params.RequestParams
import session.UserSession

/** The VIP store (/v1/payment/product/vipStore): the user's VIP state and the VIP products. */
@Route(path = "/store/vip/activity")
class VipStoreActivity : StoreActivity() {
    override val titleRes = R.string.store_vip_title

    override fun products() = productService.getVipStoreProducts(RequestParams().body())

    override fun initData() {
        stateView.setText(if (UserSession.getInstance().isVip) R.string.store_vip_state_on else R.string.store_vip_state_off)
        super.initData()
    }

    override fun onProducts(list: List<Product>) {
        // Overwrites what ProductCache.load() fetched, so pop-ups read this screen's latest list.
        ProductCache.vipProducts = list
    }
}
