package app.clicklistener

import chat.ChatMessage
import com.cb.chat.adapter.ChattingAdapter

/** Reports [translation] as the translation result for [message] at [position]. */
class TranslateResultRunnable(
    @JvmField val adapter: ChattingAdapter,
    @JvmField val translation: String?,
    @JvmField val position: Int,
    @JvmField val message: ChatMessage
) : Runnable {

    /**
     * The translation may be null and is passed on unchanged. The position and message tie the
     * result to its row.
     */
    override fun run() {
        adapter.translateResult(translation, position, message)
    }
}
