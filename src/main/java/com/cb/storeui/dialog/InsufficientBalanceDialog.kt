package com.cb.storeui.dialog

import app.dialog.click.DialogDispatcher
import com.cb.storeui.R

/** Pop codes 8201 (isShowAd: an ad for coins is offered too) and 8202: not enough coins; recharge in the coin store. */
class InsufficientBalanceDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_insufficient_title
    override val messageText get() = getString(R.string.store_insufficient_message)
    override val popCode get() = if (dialogArguments?.getBoolean("isShowAd") == true) 8201 else 8202

    override fun action() = getString(R.string.store_recharge) to { openStore("/store/diamonds/activity", "coin_store") }

    override fun secondAction() = if (dialogArguments?.getBoolean("isShowAd") == true) {
        getString(R.string.store_watch_ad_for_coins) to {
            DialogDispatcher.showDialogForCode(null, "8503")
            dismissDialog()
        }
    } else null
}
