package com.cb.storeui.dialog

import com.cb.storeui.R

/** Pop code 8602: asked when the user leaves an unpaid payment; continue stays on it. */
class LeavePayDialog : StoreOfferDialog() {
    override val titleRes = R.string.store_leave_pay_title
    override val messageText get() = getString(R.string.store_leave_pay_message)

    override fun action() = getString(R.string.store_continue_pay) to { dismissDialog() }
}
