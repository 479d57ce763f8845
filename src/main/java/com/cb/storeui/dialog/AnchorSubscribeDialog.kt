package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8601: the anchor's content is for VIP members; opens the VIP store. */
class AnchorSubscribeDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_subscribe_title
    override val messageText get() = getString(R.string.store_subscribe_message)

    override fun action() = getString(R.string.store_get_vip) to { openStore("/store/vip/activity", "vip_store") }
}
