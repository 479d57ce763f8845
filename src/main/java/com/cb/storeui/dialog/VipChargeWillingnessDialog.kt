package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8401: the VIP products the user may want (/v1/payment/product/vipWill). */
class VipChargeWillingnessDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_vip_willingness_title
    override val messageText get() = getString(R.string.store_vip_charge_message)
    override fun products() = productService.getVipWillProducts(emptyBody())
}
