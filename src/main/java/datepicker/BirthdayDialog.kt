/*
 * Shows a DatePicker above an OK text in a vertical layout. Tapping OK builds a Birthday from the
 * picker's current date, passes it to the listener and closes the dialog.
 */
package datepicker

import android.app.Dialog
import android.content.Context
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.social.R
import java.util.Calendar

/** Picks a birthday; OK hands the date (month 1 to 12) to the listener. */
class BirthdayDialog(context: Context) : Dialog(context) {
    class Birthday(val year: Int, val month: Int, val monthDay: Int)

    fun interface Listener {
        fun onBirthdaySelected(birthday: Birthday)
    }

    var listener: Listener? = null

    val datePicker = DatePicker(context).apply {
        val today = Calendar.getInstance()
        // Opens on 1 January of the year twenty years before now. DatePicker months count from 0,
        // so 0 is January.
        init(today[Calendar.YEAR] - 20, 0, 1, null)
    }

    init {
        val ok = TextView(context).apply {
            setText(R.string.confirm)
            setPadding(48, 24, 48, 24)
            setOnClickListener {
                // Adds 1 to the picker's zero-based month, so March (2) arrives as 3. The dialog
                // closes even when no listener is set.
                listener?.onBirthdaySelected(Birthday(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth))
                dismiss()
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(ok)
        })
    }
}
