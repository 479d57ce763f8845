package com.library.common.user

import com.net.httpworker.entity.AppConfigData
import db.KeyValueStore

/** The app's configuration from the backend, kept on the device. */
object ConfigCenter {
    val instance: ConfigCenter get() = this

    val store = KeyValueStore("config_center")

    /** The customer-service account to chat with; empty until the backend has named one. */
    fun peerId(): String = store.getString("service_uid", "") ?: ""

    /** The official account, whose conversation heads the message list; empty until the backend has named one. */
    val officialId: String get() = store.getString("official_id", "") ?: ""

    /** Keeps the accounts and the words the backend's config (/v1/config) names. */
    fun save(config: AppConfigData) {
        store.putString("service_uid", config.service_uid)
        store.putString("official_id", config.official_id)
        store.putString("info_dialog", config.info_dialog)
        store.putString("matching_rotation_word", config.matching_rotation_word)
        store.putString("matching_bottom_word", config.matching_bottom_word)
    }
}
