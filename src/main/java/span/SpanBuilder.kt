package span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView

/**
 * Builds the text of a view piece by piece: append a piece, then set the style of the piece last appended
 * (foregroundColor) or, after applyLast(), of the next one (type 1: an image of imageResourceId, aligned
 * as alignImage says); create() puts the text on the view.
 */
class SpanBuilder(private val view: TextView) {
    private val text = SpannableStringBuilder()
    private var start = 0
    private var pendingImage = false

    var type = 0
        set(value) {
            field = value
            if (pendingImage && value == 1) {
                val at = text.length
                text.append("\u200b")
                start = at
            }
        }
    var imageResourceId = 0
        set(value) {
            field = value
            if (pendingImage && type == 1) {
                text.setSpan(ImageSpan(view.context, value, ImageSpan.ALIGN_BOTTOM), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                pendingImage = false
            }
        }
    var alignImage = 0
    var foregroundColor = 0
        set(value) {
            field = value
            text.setSpan(ForegroundColorSpan(value), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    fun append(piece: CharSequence): SpanBuilder {
        start = text.length
        text.append(piece)
        type = 0
        return this
    }

    /** The styles set next make a new piece (an image) instead of styling the last one. */
    fun applyLast(): SpanBuilder {
        pendingImage = true
        return this
    }

    fun create() {
        view.text = text
    }
}
