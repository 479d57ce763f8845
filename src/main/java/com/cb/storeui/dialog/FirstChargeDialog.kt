package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8301: the first-recharge offer (the first cached first-charge product). */
class FirstChargeDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_first_charge_title
    override val messageText get() = product?.name.orEmpty()
}
