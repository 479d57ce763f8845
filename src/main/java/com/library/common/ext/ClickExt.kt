package com.library.common.ext

import android.view.View

/** Sets the view's click action, ignoring a click that comes within [time] ms of the last one. */
fun clickWithTrigger(time: Long, view: View, block: () -> Unit) {
    var last = 0L
    view.setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= time) {
            last = now
            block()
        }
    }
}
