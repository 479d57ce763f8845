package com.library.common.handler

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread, after a delay. */
object ThreadPool {
    @JvmStatic
    fun runDelayed(delayMillis: Long, task: Runnable) {
        Handler(Looper.getMainLooper()).postDelayed(task, delayMillis)
    }
}
