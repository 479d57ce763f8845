package adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.net.httpworker.entity.UnLockAdCarouselBean

/** The rows of the unlock dialogs' marquee: what other users got. */
class CarouselAdapter(private val items: List<UnLockAdCarouselBean>) {
    val count: Int get() = items.size

    fun getView(context: Context, position: Int): View = TextView(context).apply {
        text = "Unlocked for ${items[position].price} coins, got +${items[position].coins}"
    }
}
