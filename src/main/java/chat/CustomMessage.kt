package chat

import com.cb.rtm.im.entity.custom.*
import com.google.gson.Gson

/** The payload of a chat message; its kind is the message's msg_type. */
abstract class CustomMessage {
    /** The text a conversation row shows for this message. */
    open fun digest(): String = ""

    /** The payload's JSON, as a message's content holds it. */
    fun toJson(): String = gson.toJson(this)

    companion object {
        private val gson = Gson()

        /** The payload class of each msg_type. */
        @JvmStatic
        val TYPES: Map<Int, Class<out CustomMessage>> = mapOf(
            1 to TextMessage::class.java,
            2 to ImageMessage::class.java,
            3 to AudioMessage::class.java,
            4 to VideoMessage::class.java,
            6 to ProgramMessage::class.java,
            7 to TipMessage::class.java,
            12 to CallVideoMessage::class.java,
            13 to IntimateUpgradeMessage::class.java,
            14 to GiftSendMessage::class.java,
            15 to AnchorReceivedGiftMessage::class.java,
            16 to BlurTextMessage::class.java,
            17 to BlurImageMessage::class.java,
            18 to BlurVideoMessage::class.java,
            19 to AnchorContactMessage::class.java,
            20 to AdTopMessage::class.java,
            21 to OfficialPayActivityMessage::class.java,
        )

        /** The payload of this kind that the JSON text holds; null for an unknown kind or a text that is no JSON object. */
        @JvmStatic
        fun parse(type: Int, content: String?): CustomMessage? {
            val cls = TYPES[type] ?: return null
            return runCatching { gson.fromJson(content ?: "{}", cls) }.getOrNull()
        }
    }
}
