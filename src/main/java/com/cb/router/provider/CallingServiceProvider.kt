package com.cb.router.provider

import com.cb.videocall.CommonCallManager
import navigator.ArouterNavigator

/** Video calls as the other screens start them: a call opens the call screen at "/call/activity" (CallActivity). */
object CallingServiceProvider {
    /** A call is in progress (its screen is open). */
    fun isCalling(): Boolean = CommonCallManager.getInstance().callView != null

    /** Calls the anchor; source names the screen the call comes from. */
    fun call(source: String, anchorId: String) {
        ArouterNavigator.build("/call/activity")
            .withString("source", source)
            .withString("anchor_id", anchorId)
            .navigation()
    }
}
