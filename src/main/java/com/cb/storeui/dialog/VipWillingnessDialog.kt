package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8002: the VIP offer (the cached VIP product of sign "2"). */
class VipWillingnessDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_vip_willingness_title
    override val messageText get() = product?.name.orEmpty()
}
