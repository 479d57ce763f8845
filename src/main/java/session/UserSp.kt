package session

import db.KeyValueStore

/** The user's choices kept on the device. */
object UserSp {
    private val store by lazy { KeyValueStore("user_sp") }

    /** The favourite language the user has set (its code). */
    fun setSelectLanguage(code: String?) = store.putString("select_language", code)

    fun getSelectLanguage(): String? = store.getString("select_language", null)
}
