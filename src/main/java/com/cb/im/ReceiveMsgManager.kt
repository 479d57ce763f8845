/*
 * Handles each incoming chat message: it drops messages not addressed to the logged-in user, sends
 * a receive event to analytics, and marks a stored sent gift as received when a gift receipt
 * arrives. It then reports idle-strategy messages and either shows a notification (app in
 * background) or passes the conversation to `listener`. One shared instance is exposed through
 * `ins`. Any exception inside onReceiveMsg is caught and printed, so a bad message never reaches
 * the caller.
 */
package com.cb.im

import analytics.AnalyticsTracker
import android.app.Activity
import chat.ChatMessage
import chat.Conversation
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.AnchorReceivedGiftMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import app.chat.listener.ReceiveMessageListener
import logger.LogUtil
import org.json.JSONException
import org.json.JSONObject
import session.UserSession
import db.ActivityTracker
import contract.ChattingView

class ReceiveMsgManager : ReceiveMessageListener {
    /**
     * Called only when the app is in the foreground, the conversation exists, isChating is false
     * for the sender and the conversation is not blocked; while null, such messages are processed
     * but nobody is told.
     */
    var listener: ConversationCallback? = null

    fun interface ConversationCallback {
        fun onConversation(conversation: Conversation)
    }

    override fun onReceiveMsg(message: ChatMessage) {
        try {
            // Messages for any other uid return here, before any analytics or storage work.
            if (message.receiverId != UserSession.getInstance().uid)
                return
            val map = LinkedHashMap<String, String>()
            map["anchor_id"] = message.sender_id
            map["msg_strategy_type"] = message.strategy_type
            AnalyticsTracker.track("receive_msg", map)
            // A gift receipt marks the matching sent gift message as received
            if (message.message == null || message.message is AnchorReceivedGiftMessage) {
                // The cast is nullable because message.message may be null here, in which case
                // gift and messageId are both null.
                val gift = message.message as AnchorReceivedGiftMessage?
                val messageId = gift?.receive_message_id
                val chatMessage =
                    IMCore.getService(MessageService::class.java).queryMessageByMessageId(messageId)
                // Only a stored GiftSendMessage is changed; a stored message of any other type
                // with that id is left untouched.
                if (chatMessage != null && (chatMessage.message is GiftSendMessage)) {
                    (chatMessage.message as GiftSendMessage).set_receive_gift(true)
                    IMCore.getService(MessageService::class.java)
                        .updateMessage(chatMessage)
                    val activity: Activity? = ActivityTracker.instance.getTopActivity()
                    // The bubble is refreshed immediately only when the top activity implements
                    // ChattingView.
                    if (activity != null && activity is ChattingView) {
                        activity.updateMessageStatus(chatMessage)
                    }
                }
            }
            // Runs for every message addressed to the user, gift receipts included;
            // reportIdleStrategy filters by strategy itself.
            reportIdleStrategy(message)
            val isBackground = ActivityTracker.instance.isInBackground
            val conversation = IMCore.getService(ConversationService::class.java)
                .getConversation(message.conversationId)
            val isChating = IMCore.getService(ConversationService::class.java)
                .isChating(message.sender_id)
            // The background branch returns first, so listener is never called while the app is in
            // the background.
            if (isBackground && conversation != null) {
                NotificationUtils.getInstance().showNotification(conversation)
                return
            }
            if (!isBackground && conversation != null && !isChating) {
                if (!conversation.blocked) {
                    listener?.onConversation(conversation)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object {
        // Reports messages sent by the idle strategy, with the story data from their content
        fun reportIdleStrategy(message: ChatMessage){
            val content = message.content
            // Null or empty content, or any strategy_type other than "idle_strategy", ends the
            // method without tracking.
            if (content == null || content.isEmpty()) {
                return
            }
            if (message.strategy_type != "idle_strategy") {
                return
            }
            LogUtil.log(StringBuilder("track："), message.trackId, "ReceiveMsgManager")
            try {
                // Missing keys read as "" through optString; malformed JSON throws JSONException,
                // which is caught below and skips the event.
                val msgContent = JSONObject(content)
                val storyId = msgContent.optString("story_id", "")
                val photoId = msgContent.optString("photo_id", "")
                val videoId = msgContent.optString("video_id", "")
                val numberId = msgContent.optString("number_id", "")
                val storyType = msgContent.optString("story_type", "")
                val storyGroupId = msgContent.optString("story_group_id", "")
                // The icon is read from the four blur or contact message types; any other message
                // type gives 0.
                val msgFlag: Int? =
                    if (message.message is BlurTextMessage) (message.message as BlurTextMessage).icon else if (message.message is BlurImageMessage) (message.message as BlurImageMessage).icon else if (message.message is BlurVideoMessage) (message.message as BlurVideoMessage).icon else if (message.message is AnchorContactMessage) (message.message as AnchorContactMessage).icon else 0
                val map: MutableMap<String, String> =
                    LinkedHashMap()
                map["anchor_id"] = message.sender_id
                map["story_id"] = storyId
                map["number_id"] = numberId
                map["story_type"] = storyType
                map["story_group_id"] = storyGroupId
                var messageType = ""
                // For example, an icon of 2 gives "coins"; 0, null or any value outside 1 to 4
                // leaves "", so msg_flag is always sent, possibly empty.
                when (msgFlag) {
                    0 -> {}
                    1 -> messageType = "VIP"
                    2 -> messageType = "coins"
                    3 -> messageType = "card"
                    4 -> messageType = "AD"
                }
                map["msg_flag"] = messageType
                // photo_id and video_id are added only when non-empty, unlike the story keys,
                // which are always sent.
                if (photoId.isNotEmpty()) {
                    map["photo_id"] = photoId
                }
                if (videoId.isNotEmpty()) {
                    map["video_id"] = videoId
                }
                AnalyticsTracker.track("receive_strategy_message", map)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * reads get the same instance.
         */
        val ins: ReceiveMsgManager by lazy { ReceiveMsgManager() }
    }
}
