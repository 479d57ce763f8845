package com.cb.rtm.im.service

import app.chat.listener.ConversationListener
import app.chat.listener.ReceiveMessageListener
import chat.ChatMessage
import chat.Conversation
import com.library.common.handler.ThreadPool
import java.util.concurrent.CopyOnWriteArrayList

/** Who hears of the messages received and of the conversations changed or deleted; they hear on the main thread. */
class MsgServiceObserver internal constructor() {
    private val receivers = CopyOnWriteArrayList<ReceiveMessageListener>()
    private val conversationListeners = CopyOnWriteArrayList<ConversationListener>()

    /** Adds the listener (register true) or removes it (false). */
    fun observerReceiveMessage(listener: ReceiveMessageListener, register: Boolean) {
        if (register) receivers.addIfAbsent(listener) else receivers.remove(listener)
    }

    fun observerConversationChange(listener: ConversationListener, register: Boolean) {
        if (register) conversationListeners.addIfAbsent(listener) else conversationListeners.remove(listener)
    }

    internal fun notifyReceive(message: ChatMessage) {
        ThreadPool.runOnMain { receivers.forEach { it.onReceiveMsg(message) } }
    }

    internal fun notifyChange(conversation: Conversation) {
        ThreadPool.runOnMain { conversationListeners.forEach { it.onConversationChange(conversation) } }
    }

    internal fun notifyDelete(list: List<Conversation>) {
        ThreadPool.runOnMain { conversationListeners.forEach { it.onConversationDelete(list) } }
    }
}
