package com.library.common.user

import db.KeyValueStore

/** The user's switches kept on the device (such as "message_top_up"). */
object StatusManager {
    val instance: StatusManager get() = this

    val prefs = KeyValueStore("status")
}
