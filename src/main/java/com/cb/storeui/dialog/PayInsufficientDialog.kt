package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop codes 8203-8205: a payment the balance cannot cover (the code says which); recharge in the coin store. */
class PayInsufficientDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_insufficient_title
    override val messageText get() = getString(R.string.store_pay_insufficient_message, dialogArguments?.getString("code").orEmpty())

    override fun action() = getString(R.string.store_recharge) to { openStore("/store/diamonds/activity", "coin_store") }
}
