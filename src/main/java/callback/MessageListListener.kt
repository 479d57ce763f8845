package callback

import chat.ChatMessage

/** Receives a list of messages, oldest first, on the main thread. */
interface MessageListListener {
    fun onMessageList(messages: MutableList<ChatMessage>?)
}
