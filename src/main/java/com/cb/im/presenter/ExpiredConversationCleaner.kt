package com.cb.im.presenter

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.UserService
import com.library.common.user.ConfigCenter
import callback.ConversationListCallback
import chat.Conversation
import chat.ConversationRecord

/**
 * Deletes conversations that are at least seven days old, are not with the customer-service uid, and have
 * an intimateValue below 1.
 */
class ExpiredConversationCleaner : ConversationListCallback {
    override fun onConversationsLoaded(data: MutableList<Conversation>?) {
        var serviceUid = ConfigCenter.instance.peerId()
        // 604800000 ms = 7 × 24 × 60 × 60 × 1000, which is seven days.
        val expiredTime = System.currentTimeMillis() - 604800000
        var cleanList: MutableList<Conversation>? = null
        if (data != null) {
            val temp = mutableListOf<Conversation>()
            data.forEach {
                val user: ConversationRecord? =
                    IMCore.getService(UserService::class.java).getUser(it.peerId)
                // Missing value counts as 0, unknown user keeps the conversation
                val intimateValue = user?.let { record -> record.extras.get("intimateValue") ?: 0 }
                val older7Day = it.lastTime <= expiredTime
                // The conversation whose uid equals `serviceUid` is never deleted.
                val notService = !serviceUid.equals(it.peerId, false)
                // An unknown user gives null, and a non-Int extra fails the is-check. Either way
                // the conversation is kept.
                val expiredAndLowIntimate = older7Day && notService && intimateValue is Int && intimateValue < 1
                if (expiredAndLowIntimate) {
                    temp.add(it)
                }
            }
            // When data is null, cleanList stays null and null is passed on.
            cleanList = temp.toMutableList()
        }
        val service: ConversationService =
            IMCore.getService(ConversationService::class.java)
        service.deleteConversations(cleanList)
    }
}
