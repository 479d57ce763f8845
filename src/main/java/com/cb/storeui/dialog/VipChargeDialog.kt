package com.cb.storeui.dialog

import com.cb.http.repository.ProductRepo
import com.cb.storeui.R

/** Pop code 8001: the VIP products of the pop-up (/v1/payment/product/vipPopup); each show is counted. */
class VipChargeDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_vip_charge_title
    override val messageText get() = getString(R.string.store_vip_charge_message)
    override fun products() = productService.getVipPopupProducts(emptyBody())

    override fun initData() {
        super.initData()
        ProductRepo.addVipPopupTimes()
    }
}
