package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8303: the welcome gift (the first cached first-charge product). */
class FirstUseGiftDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_first_use_gift_title
    override val messageText get() = product?.name.orEmpty()
}
