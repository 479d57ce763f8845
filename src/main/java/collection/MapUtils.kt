package collection

/** Reads maps whose keys may be missing. */
object MapUtils {
    /** The value under key, or null when the map has none. */
    @JvmStatic
    fun getValue(map: Map<*, *>?, key: Any?): Any? = map?.get(key)
}
