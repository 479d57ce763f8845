package com.library.common.ext

import android.os.SystemClock
import android.view.View

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.INVISIBLE
}

fun View.goneView() {
    visibility = View.GONE
}

/** Runs the action on a tap, but not on another tap within intervalMillis of the last one it ran for. */
fun View.clickWithDebounce(intervalMillis: Long, action: () -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= intervalMillis) {
            last = now
            action()
        }
    }
}

/** Runs the action on a click of the view, dropping clicks within interval ms of the last one run. */
fun throttleClick(interval: Long, view: View, action: () -> Unit) {
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}
