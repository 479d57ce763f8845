package com.cb.storeui.dialog

import com.cb.http.repository.ProductRepo
import com.cb.storeui.R

/** Pop code 8101: the coin products of the pop-up (/v1/payment/product/diamondPopup); each show is counted. */
class CoinChargeDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_coin_charge_title
    override val messageText get() = getString(R.string.store_coin_charge_message)
    override fun products() = productService.getDiamondPopupProducts(emptyBody())

    override fun initData() {
        super.initData()
        ProductRepo.addDiamondPopupTimes()
    }
}
