package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.social.R

/** The lines of a marquee view (com.ui.view.marquee.MarqueeView), a text view each. */
class MarqueeTextAdapter(private val lines: List<String>) {
    fun getCount(): Int = lines.size

    fun getView(parent: ViewGroup, position: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_marquee_text, parent, false) as TextView
        view.text = lines[position]
        return view
    }
}
