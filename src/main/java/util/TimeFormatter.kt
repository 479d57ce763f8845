package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times as the lists show them: the day, such as 2024-05-31 (so two times of one day format alike). */
object TimeFormatter {
    fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
}
