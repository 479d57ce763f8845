package db

import android.app.Application
import android.content.Context

/** The application, for code that has no context of its own; SocialApp sets it first thing. */
object AppContextHolder {
    @JvmStatic
    lateinit var instance: Application

    val appContext: Context get() = instance

    @JvmStatic
    fun getContext(): Context = instance
}
