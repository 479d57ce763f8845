package com.ui.view.marquee

import adapter.CarouselAdapter
import adapter.MarqueeTextAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/** Rows that scroll by one after another (a flipper over its adapter's views); one row or none stays still. */
class MarqueeView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    fun setAdapter(adapter: CarouselAdapter) {
        removeAllViews()
        for (i in 0 until adapter.count) addView(adapter.getView(context, i))
    }

    fun setAdapter(adapter: MarqueeTextAdapter) {
        removeAllViews()
        for (i in 0 until adapter.getCount()) addView(adapter.getView(this, i))
    }

    fun start() {
        setFlipInterval(3000)
        startFlipping()
    }

    override fun startFlipping() {
        if (childCount > 1) super.startFlipping()
    }
}
