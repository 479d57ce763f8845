package com.ui.view.marquee

import adapter.CarouselAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/** Rows that scroll by one after another (a flipper over its adapter's views). */
class MarqueeView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    private var adapter: CarouselAdapter? = null

    fun setAdapter(adapter: CarouselAdapter) {
        this.adapter = adapter
        removeAllViews()
        for (i in 0 until adapter.count) addView(adapter.getView(context, i))
    }

    fun start() {
        setFlipInterval(3000)
        if ((adapter?.count ?: 0) > 1) startFlipping()
    }
}
