package logger

import android.util.Log

/** The app's log: a prefix, the detail, and the tag. */
object LogUtil {
    fun log(prefix: StringBuilder, message: String?, tag: String) {
        Log.i(tag, prefix.append(message).toString())
    }

    fun error(prefix: StringBuilder, message: String?, tag: String) {
        Log.e(tag, prefix.append(message).toString())
    }
}
