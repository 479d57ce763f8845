/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters that return
 * the given default when a key is missing. The putters and clear use apply, which writes to disk
 * in the background.
 */
package db

import android.content.Context

/** A named set of values kept on the device (SharedPreferences). */
class KeyValueStore(private val name: String) {
    /**
     * Looked up on every call through AppContextHolder, so a store can be created before the
     * application is set but not used before.
     */
    private val prefs get() = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)
    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)
    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun clear() = prefs.edit().clear().apply()
}
