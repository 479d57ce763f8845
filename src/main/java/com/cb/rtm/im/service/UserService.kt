package com.cb.rtm.im.service

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.chat.listener.ConversationCache
import app.rtm.RtmEventListener
import chat.ChatMessage
import chat.ConversationRecord
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMDatabase
import io.agora.rtm.RtmMessage
import org.json.JSONObject

/**
 * The IM login (RTM) of the signed-in user and the users messages come from. Each message RTM brings is
 * stored, filed under its conversation, and its sender's record fetched once (through the provider set by
 * setupUserConfig, off the main thread); then the receive observers hear of it.
 */
class UserService internal constructor(
    private val context: Context,
    private val database: IMDatabase,
    private val conversations: ConversationService,
    private val messages: MessageService,
    private val observer: MsgServiceObserver,
) {
    @Volatile
    internal var appKey: String? = null

    @Volatile
    private var provider: ConversationCache? = null
    private var rtm: RtmManager? = null

    /** The provider of the records of users the engine does not know yet. */
    fun setupUserConfig(cache: ConversationCache) {
        provider = cache
    }

    /** Logs in to RTM as this user with this token (a login before replaces the one before). */
    @Synchronized
    fun login(userId: String, token: String) {
        rtm?.logout(null)
        rtm = runCatching { RtmManager(context, appKey, Receiver(userId)) }
            .onFailure { Log.w(TAG, "no RTM client (app key $appKey)", it) }.getOrNull()
        rtm?.let { manager -> manager.login(token, userId) { code -> manager.log("login $userId: $code") } }
    }

    @Synchronized
    internal fun release() {
        rtm?.logout(null)
        rtm = null
    }

    fun getUser(id: String?): ConversationRecord? {
        if (id == null) return null
        database.readableDatabase.query("user", null, "id = ?", arrayOf(id), null, null, null).use {
            if (!it.moveToFirst()) return null
            val extras = JSONObject(it.getString(it.getColumnIndexOrThrow("extras")) ?: "{}")
            return ConversationRecord().apply {
                this.id = id
                nickname = it.getString(it.getColumnIndexOrThrow("nickname"))
                avatar = it.getString(it.getColumnIndexOrThrow("avatar"))
                time = it.getLong(it.getColumnIndexOrThrow("time"))
                this.extras = extras.keys().asSequence().associateWith { key -> extras.get(key) }
            }
        }
    }

    private fun saveUser(record: ConversationRecord) {
        database.writableDatabase.insertWithOnConflict("user", null, ContentValues().apply {
            put("id", record.id)
            put("nickname", record.nickname)
            put("avatar", record.avatar)
            put("time", record.time)
            put("extras", JSONObject(record.extras).toString())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** What RTM brings for the user [userId]. */
    private inner class Receiver(private val userId: String) : RtmEventListener {
        override fun onMessageReceived(message: RtmMessage) {
            val chatMessage = ChatMessage.fromJson(message.text)
            if (chatMessage == null || chatMessage.receiverId != userId) {
                Log.w(TAG, "not a message for $userId: ${message.text}")
                return
            }
            chatMessage.conversationId = chatMessage.sender_id
            messages.insertMessage(chatMessage)
            if (getUser(chatMessage.sender_id) == null) {
                provider?.findConversation(chatMessage.sender_id)?.let { saveUser(it) }
            }
            conversations.addOrUpdateConversation(chatMessage)
            observer.notifyReceive(chatMessage)
        }

        override fun onConnected() {
            Log.i(TAG, "connected: $userId")
        }

        override fun onDisconnected() {
            Log.i(TAG, "disconnected: $userId")
        }

        override fun onTokenExpired() {
            Log.i(TAG, "token expired: $userId")
        }
    }

    private companion object {
        const val TAG = "UserService"
    }
}
