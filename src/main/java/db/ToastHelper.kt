/*
 * Shows toasts through the application context, short for string resources or of any given length.
 * getInstance returns the object itself for Java callers.
 */
package db

import android.widget.Toast
import androidx.annotation.StringRes

/** Short messages to the user. */
object ToastHelper {
    @JvmStatic
    fun getInstance(): ToastHelper = this

    fun show(@StringRes resId: Int) = show(Toast.LENGTH_SHORT, AppContextHolder.getContext().getString(resId))

    fun show(duration: Int, text: String?) {
        Toast.makeText(AppContextHolder.getContext(), text, duration).show()
    }
}
