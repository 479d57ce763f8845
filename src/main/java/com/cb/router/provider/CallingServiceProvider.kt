package com.cb.router.provider

import navigator.ArouterNavigator

/**
 * Video calls as the other screens start them. The call screens are not built yet: a call opens the
 * stand-in call screen at "/call/activity" (README), which tells whether it is open.
 */
object CallingServiceProvider {
    /** Set by the call screen while it is open. */
    @Volatile
    var calling = false

    fun isCalling(): Boolean = calling

    /** Calls the anchor; source names the screen the call comes from. */
    fun call(source: String, anchorId: String) {
        ArouterNavigator.build("/call/activity")
            .withString("source", source)
            .withString("anchor_id", anchorId)
            .navigation()
    }
}
