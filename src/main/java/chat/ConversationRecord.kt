package chat

/** What the IM engine keeps of a user it has messages from: name, avatar and extras (online state, intimacy, ...). */
class ConversationRecord {
    var id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    /** When the record was fetched, in milliseconds. */
    var time: Long = 0
    var extras: Map<String, Any> = emptyMap()
}
