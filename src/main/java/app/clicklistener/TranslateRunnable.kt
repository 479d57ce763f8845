package app.clicklistener

import chat.ChatMessage
import com.cb.chat.adapter.ChattingAdapter

/** Reports an empty translation result for [message] at [position]. */
class TranslateRunnable(
    @JvmField val position: Int,
    @JvmField val adapter: ChattingAdapter,
    @JvmField val message: ChatMessage
) : Runnable {

    /**
     * Passes an empty string rather than null, so the adapter gets a non-null, empty result for
     * this row.
     */
    override fun run() {
        adapter.translateResult("", position, message)
    }
}
