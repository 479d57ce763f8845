/*
 * Receives loaded conversation lists through ConversationListCallback; its handler body is empty.
 */
package com.cb.chat.ui

import callback.ConversationListCallback
import chat.Conversation

class AllConversationCallback : ConversationListCallback {
    override fun onConversationsLoaded(conversations: MutableList<Conversation>?) {
    }
}
