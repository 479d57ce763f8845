/*
 * Declares callbacks for one changed conversation and for a list of deleted conversations.
 */
package app.chat.listener

import chat.Conversation

interface ConversationListener {
    fun onConversationChange(conversation: Conversation)
    fun onConversationDelete(list: List<Conversation>)
}
