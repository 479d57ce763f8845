package com.cb.rtm.im.service

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import callback.ConversationListCallback
import chat.ChatMessage
import chat.Conversation
import com.cb.rtm.im.IMDatabase
import com.library.common.handler.ThreadPool
import session.UserSession

/**
 * The signed-in user's conversations on the device, one per peer: the newest message, its time and the
 * number of messages not read. The peer of the chat screen that is open is "the user chatted with".
 */
class ConversationService internal constructor(private val database: IMDatabase, private val observer: MsgServiceObserver) {
    @Volatile
    private var chatingUser: String? = null

    private val owner: String get() = UserSession.getInstance().uid

    /** The signed-in user's conversation of this id (the peer's id). */
    fun getConversation(conversationId: String?): Conversation? = getConversation(owner, conversationId)

    fun getConversation(uid: String, peer: String?): Conversation? {
        if (peer == null) return null
        database.readableDatabase.query("conversation", null, "owner = ? AND peer_id = ?", arrayOf(uid, peer), null, null, null)
            .use { return if (it.moveToFirst()) read(it) else null }
    }

    /** Every conversation of the user, the newest first, to the callback on the main thread. */
    fun getAllConversation(uid: String, callback: ConversationListCallback) {
        val list = mutableListOf<Conversation>()
        database.readableDatabase.query("conversation", null, "owner = ?", arrayOf(uid), null, null, "last_time DESC")
            .use { while (it.moveToNext()) list.add(read(it)) }
        ThreadPool.runOnMain { callback.onConversationsLoaded(list) }
    }

    /** Keeps the conversation as it is now (its flags and counts); a null one is ignored. */
    fun updateConversation(conversation: Conversation?) {
        if (conversation == null) return
        database.writableDatabase.insertWithOnConflict("conversation", null, values(conversation), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Files a message under its conversation: newest message and time, and one more unread when it is the
     * peer's and the chat with the peer is not open. Tells the observers.
     */
    fun addOrUpdateConversation(message: ChatMessage): Conversation {
        val peer = message.conversationId
        val conversation = getConversation(peer) ?: Conversation().apply { id = peer; peerId = peer }
        conversation.lastMessage = message.message?.digest() ?: ""
        conversation.lastTime = message.time
        if (message.sender_id == peer && !isChating(peer)) {
            conversation.unreadCount++
        }
        updateConversation(conversation)
        observer.notifyChange(conversation)
        return conversation
    }

    /** The peer's messages are read: its conversation counts none unread. */
    fun clearUnReadCountByPeer(peer: String?) {
        val conversation = getConversation(peer) ?: return
        conversation.unreadCount = 0
        updateConversation(conversation)
        observer.notifyChange(conversation)
    }

    /** Deletes the conversations and their messages; tells the observers. */
    fun deleteConversations(list: MutableList<Conversation>?) {
        if (list == null) return
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            for (conversation in list) {
                db.delete("conversation", "owner = ? AND peer_id = ?", arrayOf(owner, conversation.peerId))
                db.delete("message", "owner = ? AND conversation_id = ?", arrayOf(owner, conversation.peerId))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        observer.notifyDelete(list)
    }

    /** A new, empty conversation of uid with peer (not stored yet). */
    fun generateConversation(uid: String, peer: String?): Conversation? {
        if (peer == null) return null
        return Conversation().apply { id = peer; peerId = peer }
    }

    /** Stores the conversation unless it is already there. */
    fun addConversation(conversation: Conversation?) {
        if (conversation == null || getConversation(owner, conversation.peerId) != null) return
        updateConversation(conversation)
    }

    /** Deletes uid's conversation with peer and its messages. */
    fun deleteConversation(uid: String, peer: String?) {
        val conversation = getConversation(uid, peer) ?: return
        deleteConversations(mutableListOf(conversation))
    }

    /** The ids of the conversations a message of uid's chat with peer may carry (the peer's id). */
    fun getChannelId(uid: String, peer: String?): List<String> = listOfNotNull(peer)

    fun setChatingUser(peer: String?) {
        chatingUser = peer
    }

    fun removeChatingUser(peer: String?) {
        if (chatingUser == peer) chatingUser = null
    }

    /** Whether the chat with this peer is open. */
    fun isChating(peer: String): Boolean = peer == chatingUser

    private fun read(cursor: Cursor) = Conversation().apply {
        peerId = cursor.getString(cursor.getColumnIndexOrThrow("peer_id"))
        id = peerId
        lastMessage = cursor.getString(cursor.getColumnIndexOrThrow("last_message"))
        lastTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_time"))
        unreadCount = cursor.getInt(cursor.getColumnIndexOrThrow("unread_count"))
        blocked = cursor.getInt(cursor.getColumnIndexOrThrow("blocked")) != 0
        hidden = cursor.getInt(cursor.getColumnIndexOrThrow("hidden")) != 0
        pinned = cursor.getInt(cursor.getColumnIndexOrThrow("pinned")) != 0
        isDisturb = cursor.getInt(cursor.getColumnIndexOrThrow("disturb")) != 0
    }

    private fun values(conversation: Conversation) = ContentValues().apply {
        put("owner", owner)
        put("peer_id", conversation.peerId)
        put("last_message", conversation.lastMessage)
        put("last_time", conversation.lastTime)
        put("unread_count", conversation.unreadCount)
        put("blocked", if (conversation.blocked) 1 else 0)
        put("hidden", if (conversation.hidden) 1 else 0)
        put("pinned", if (conversation.pinned) 1 else 0)
        put("disturb", if (conversation.isDisturb) 1 else 0)
    }
}
