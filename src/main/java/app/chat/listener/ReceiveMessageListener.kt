/*
 * Declares a single callback that receives each incoming chat message.
 */
package app.chat.listener

import chat.ChatMessage

interface ReceiveMessageListener {
    fun onReceiveMsg(message: ChatMessage)
}
