package resource

import android.content.Context
import androidx.core.content.ContextCompat

object ResUtils {
    /** The colour of the resource, or 0 without a context. */
    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = if (context == null) 0 else ContextCompat.getColor(context, id)
}
