package com.cb.rtm.im.service

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import callback.MessageListListener
import chat.ChatMessage
import chat.CustomMessage
import com.cb.rtm.im.IMDatabase
import com.cb.rtm.im.entity.Status
import com.library.common.handler.ThreadPool
import session.UserSession
import java.util.UUID

/** The signed-in user's messages on the device, by conversation (the peer's id) and time. */
class MessageService internal constructor(private val database: IMDatabase) {
    private val owner: String get() = UserSession.getInstance().uid

    /** A new message from one user to another carrying the payload, filed under the peer of the signed-in user. */
    fun generateIMMessage(from: String?, to: String?, custom: CustomMessage): ChatMessage = ChatMessage().apply {
        msg_id = UUID.randomUUID().toString()
        sender_id = from ?: ""
        receiverId = to ?: ""
        msg_type = CustomMessage.TYPES.entries.firstOrNull { it.value.isInstance(custom) }?.key ?: 0
        content = custom.toJson()
        message = custom
        time = System.currentTimeMillis()
        conversationId = if (sender_id == owner) receiverId else sender_id
        // the user's own message is on its way (not stored or sent yet)
        if (sender_id == owner) status = Status.SENDING
    }

    /** Keeps a new message (or replaces the one of its id). */
    fun insertMessage(message: ChatMessage) {
        database.writableDatabase.insertWithOnConflict("message", null, ContentValues().apply {
            put("msg_id", message.msg_id)
            put("owner", owner)
            put("conversation_id", message.conversationId)
            put("time", message.time)
            put("status", message.status.name)
            put("json", message.toJson())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Keeps the message's payload and status as they are now. */
    fun updateMessage(message: ChatMessage) {
        message.message?.let { message.content = it.toJson() }
        database.writableDatabase.update("message", ContentValues().apply {
            put("status", message.status.name)
            put("json", message.toJson())
        }, "msg_id = ? AND owner = ?", arrayOf(message.msg_id, owner))
    }

    fun queryMessageByMessageId(msgId: String?): ChatMessage? {
        if (msgId == null) return null
        database.readableDatabase.query("message", arrayOf("json", "status", "conversation_id"), "msg_id = ? AND owner = ?",
            arrayOf(msgId, owner), null, null, null).use {
            return if (it.moveToFirst()) read(it.getString(0), it.getString(1), it.getString(2)) else null
        }
    }

    /** The newest [count] messages of the conversation, oldest first, to the listener on the main thread. */
    fun queryMessageList(count: Int, conversationId: String?, listener: MessageListListener) {
        val list = mutableListOf<ChatMessage>()
        database.readableDatabase.query("message", arrayOf("json", "status", "conversation_id"), "owner = ? AND conversation_id = ?",
            arrayOf(owner, conversationId ?: ""), null, null, "time DESC", count.toString()).use {
            while (it.moveToNext()) read(it.getString(0), it.getString(1), it.getString(2))?.let { message -> list.add(0, message) }
        }
        ThreadPool.runOnMain { listener.onMessageList(list) }
    }

    /** The newest count messages of uid's conversation with peer, oldest first. */
    fun queryMessageList(count: Long, uid: String, peer: String?, listener: MessageListListener) {
        query(count.toInt(), "owner = ? AND conversation_id = ?", arrayOf(uid, peer ?: ""), listener)
    }

    /** The count messages before this one in its conversation, oldest first. */
    fun queryMessageList(count: Long, before: ChatMessage, listener: MessageListListener) {
        query(count.toInt(), "owner = ? AND conversation_id = ? AND time < ?", arrayOf(owner, before.conversationId, before.time.toString()), listener)
    }

    private fun query(count: Int, selection: String, args: Array<String>, listener: MessageListListener) {
        val list = mutableListOf<ChatMessage>()
        database.readableDatabase.query("message", arrayOf("json", "status", "conversation_id"), selection, args,
            null, null, "time DESC", count.toString()).use {
            while (it.moveToNext()) read(it.getString(0), it.getString(1), it.getString(2))?.let { message -> list.add(0, message) }
        }
        ThreadPool.runOnMain { listener.onMessageList(list) }
    }

    private fun read(json: String, status: String, conversationId: String) = ChatMessage.fromJson(json)?.apply {
        this.status = Status.valueOf(status)
        this.conversationId = conversationId
    }
}
