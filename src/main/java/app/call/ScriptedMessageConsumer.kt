package app.call

import chat.ChatMessage
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.videocall.CommonCallManager
import com.library.common.handler.ThreadPool
import io.reactivex.functions.Consumer

/**
 * Runs when a call's timer fires (a scripted message of the anchor is due): the message is kept as
 * received in the chat with the anchor and shown on the call screen.
 */
class ScriptedMessageConsumer(private val manager: CommonCallManager, private val message: ChatMessage) : Consumer<Long> {
    override fun accept(t: Long) {
        ThreadPool.runOnMain {
            message.time = System.currentTimeMillis()
            IMCore.getService(MessageService::class.java).insertMessage(message)
            IMCore.getService(ConversationService::class.java).addOrUpdateConversation(message)
            manager.callView?.showMessage(message)
        }
    }
}
