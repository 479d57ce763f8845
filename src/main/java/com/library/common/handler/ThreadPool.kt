package com.library.common.handler

import android.os.Handler
import android.os.Looper

/** Where the app's work runs. */
object ThreadPool {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the block on the main thread: now when called there, else as soon as the main thread is free. */
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    /** Runs the task on the main thread after the delay. */
    @JvmStatic
    fun runDelayed(delayMillis: Long, task: Runnable) {
        main.postDelayed(task, delayMillis)
    }

    /** Runs the task on the main thread later, after the code that posts it. */
    fun post(task: Runnable) {
        main.post(task)
    }
}
