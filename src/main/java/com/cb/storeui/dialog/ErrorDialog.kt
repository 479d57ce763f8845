/*
 * Shows the store error title and message; the button and the close only dismiss it, and nothing
 * loads.
 */
package com.cb.storeui.dialog

import com.cb.storeui.R

/** The store's error pop-up. */
class ErrorDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_error_title
    override val messageText get() = getString(R.string.store_error_message)

    override fun action() = getString(R.string.store_ok) to { dismissDialog() }
}
