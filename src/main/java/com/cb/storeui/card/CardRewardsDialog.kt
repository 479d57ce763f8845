package com.cb.storeui.card

import com.cb.storeui.R
import com.cb.storeui.dialog.StoreOfferDialog

/** Shown when no ad follows a declined 8201/8202: cards come with a recharge; opens the coin store. */
class CardRewardsDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_card_rewards_title
    override val messageText get() = getString(R.string.store_card_rewards_message)

    override fun action() = getString(R.string.store_recharge) to { openStore("/store/diamonds/activity", "coin_store") }
}
