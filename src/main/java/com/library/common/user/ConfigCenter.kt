package com.library.common.user

import db.KeyValueStore

/** The app's configuration from the backend, kept on the device. */
object ConfigCenter {
    val instance: ConfigCenter get() = this

    val store = KeyValueStore("config_center")

    /** The customer-service account to chat with; empty until the backend has named one. */
    fun peerId(): String = store.getString("service_uid", "") ?: ""
}
