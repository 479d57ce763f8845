package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8402: the coin products the user may want (/v1/payment/product/diamondWill). */
class CoinWillingnessDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_coin_willingness_title
    override val messageText get() = getString(R.string.store_coin_charge_message)
    override fun products() = productService.getDiamondWillProducts(emptyBody())
}
