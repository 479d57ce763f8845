/*
 * Reports a message as sending, sent, or failed with an integer code and optional text.
 */
package app.chat.listener

import chat.ChatMessage

interface SendMessageCallback {
    fun onSendSuccess(message: ChatMessage)

    fun onSending(message: ChatMessage)

    fun onSendFailure(error: Int, errorMsg: String?, message: ChatMessage)
}
