package com.cb.router.provider

import navigator.ArouterNavigator

/** Video calls as the other screens start them: a call opens the call screen at "/call/activity" (CallActivity). */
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
