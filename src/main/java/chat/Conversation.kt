package chat

/**
 * A conversation of the signed-in user with one peer, as the IM engine keeps it: its id is the peer's id
 * (a user id, so the notification of a conversation can take it as its number).
 */
class Conversation {
    var id: String? = null
    var peerId: String = ""
    /** The text of its newest message. */
    var lastMessage: String? = null
    /** When its newest message was sent, in milliseconds. */
    var lastTime: Long = 0
    var unreadCount: Int = 0
    var blocked: Boolean = false
    var hidden: Boolean = false
    var pinned: Boolean = false
    /** Do-not-disturb: no notification for its messages. */
    var isDisturb: Boolean = false
    /** Whether the chat screen shows it as open right now; not stored, and no bearing on the list (hidden is that). */
    @Transient
    var isVisible: Boolean = true
}
