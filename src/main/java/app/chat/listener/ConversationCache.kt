/*
 * Declares a cache of conversation records that can be cleared or searched by a nullable user id.
 */
package app.chat.listener

import chat.ConversationRecord

interface ConversationCache {
    fun clear()

    fun findConversation(userId: String?): ConversationRecord?
}
