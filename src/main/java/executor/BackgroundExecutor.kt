package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared background threads: kind 0 is the pool for short tasks, any other kind a single ordered thread. */
object BackgroundExecutor {
    private val pool: Executor by lazy { Executors.newCachedThreadPool() }
    private val serial: Executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun getExecutor(kind: Int): Executor = if (kind == 0) pool else serial
}
