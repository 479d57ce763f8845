package callback

import chat.Conversation

/** Receives a list of conversations, on the main thread. */
interface ConversationListCallback {
    fun onConversationsLoaded(data: MutableList<Conversation>?)
}
