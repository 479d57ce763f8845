package chat

import com.cb.rtm.im.entity.Status
import com.google.gson.Gson

/**
 * One chat message as the IM engine stores and delivers it. On the wire (the payload the app sends to
 * /v1/message/sendV1, and the text an RTM message carries) it is this object's JSON: msg_type names the kind
 * of its payload and content holds the payload's own JSON, which the engine reads into [message].
 */
class ChatMessage {
    var msg_id: String = ""
    var sender_id: String = ""
    var receiverId: String = ""
    var msg_type: Int = 0
    var content: String? = null
    var strategy_type: String = ""
    var trackId: String? = null
    var scene: String? = null
    var giftMessageId: String? = null
    /** Where an anchor's gift ask came from (analytics). */
    var source: String? = null
    /** When it was sent, in milliseconds. */
    var time: Long = 0

    /** The other user of the conversation (the peer's id): the sender for a message received, the receiver for one sent. */
    var conversationId: String = ""

    /** The payload read from [content] by [msg_type]; null for a kind the app does not know. */
    @Transient
    var message: CustomMessage? = null

    @Transient
    var status: Status = Status.SUCCESS

    /** The wire form, its content the payload as it is now (an upload's URL set after it was made). */
    fun toJson(): String {
        message?.let { content = it.toJson() }
        return gson.toJson(this)
    }

    companion object {
        private val gson = Gson()

        /** The message a JSON text holds, with its payload read; null when the text is no message. */
        @JvmStatic
        fun fromJson(json: String?): ChatMessage? {
            val message = runCatching { gson.fromJson(json, ChatMessage::class.java) }.getOrNull() ?: return null
            if (message.msg_id.isEmpty() || message.sender_id.isEmpty()) return null
            message.status = Status.SUCCESS
            message.message = CustomMessage.parse(message.msg_type, message.content)
            return message
        }
    }
}
