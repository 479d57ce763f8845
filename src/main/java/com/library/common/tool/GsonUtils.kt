package com.library.common.tool

import com.google.gson.Gson

/** The app's shared Gson. */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any): String = gson.toJson(any)
}
