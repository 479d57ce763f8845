package com.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.net.httpworker.entity.BroadcastDataList

/** A banner line that shows the broadcasts one after another, every few seconds. */
class BroadcastView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var items: List<BroadcastDataList.Item> = emptyList()
    private var index = 0
    private val next = Runnable { show(index + 1) }

    /** Shows the items in the colour textColorRes, going round when loop is set; the listener hears each shown one. */
    fun showBroadcast(loop: Boolean, textColorRes: Int, items: List<BroadcastDataList.Item>, listener: (Int, BroadcastDataList.Item) -> Unit) {
        this.items = items
        setTextColor(ContextCompat.getColor(context, textColorRes))
        show(0, loop, listener)
    }

    private var loop = false
    private var listener: ((Int, BroadcastDataList.Item) -> Unit)? = null

    private fun show(at: Int, loop: Boolean = this.loop, listener: ((Int, BroadcastDataList.Item) -> Unit)? = this.listener) {
        this.loop = loop
        this.listener = listener
        removeCallbacks(next)
        if (items.isEmpty() || (at >= items.size && !loop)) return
        index = at % items.size
        text = items[index].content
        listener?.invoke(index, items[index])
        postDelayed(next, 4000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
