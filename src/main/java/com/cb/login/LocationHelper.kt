package com.cb.login

import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/** The user's rough location as the login requests send it: country and time zone of the device. */
class LocationHelper private constructor() {
    fun getLocation(): JSONObject = JSONObject()
        .put("country", Locale.getDefault().country)
        .put("timezone", TimeZone.getDefault().id)

    companion object {
        private val helper by lazy { LocationHelper() }

        @JvmStatic
        fun getInstance(): LocationHelper = helper
    }
}
