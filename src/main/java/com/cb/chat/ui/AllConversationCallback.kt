package com.cb.chat.ui

import callback.ConversationListCallback
import model.Conversation

class AllConversationCallback : ConversationListCallback {
    /**
     * Receives the conversation list and leaves it unused; nothing changes here.
     */
    override fun onConversationList(conversations: MutableList<Conversation>?) {
    }
}
