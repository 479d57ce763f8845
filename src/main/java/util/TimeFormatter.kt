package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times as the lists show them: the day, such as 2024-05-31 (so two times of one day format alike). */
object TimeFormatter {
    fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    /** The milliseconds left until the end of today (local time): how long the day's free task runs. */
    fun getCountDownTime(): Long {
        val end = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.DAY_OF_YEAR, 1)
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }
        return end.timeInMillis - System.currentTimeMillis()
    }
}
