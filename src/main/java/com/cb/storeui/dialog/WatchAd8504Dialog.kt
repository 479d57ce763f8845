package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8504: the ads for coins are used up (the ad config's code 8504); recharge in the coin store. */
class WatchAd8504Dialog : StoreOfferDialog() {
    override val titleRes = R.string.store_ads_done_title
    override val messageText get() = getString(R.string.store_ads_done_message)

    override fun action() = getString(R.string.store_recharge) to { openStore("/store/diamonds/activity", "coin_store") }
}
