/*
 * Keeps the instant-messaging conversation list current for observers through three LiveData
 * fields. start registers this presenter with MsgServiceObserver for conversation changes, and
 * onDetach removes that registration. getRecentConversation loads every conversation of the
 * logged-in uid into conversationListData. clearConversationThan7 runs the same lookup but hands
 * the result to ExpiredConversationCleaner, which deletes the stale ones. Change and delete events
 * are passed on to conversationChangeData and deletedConversationData.
 */
package com.cb.im.presenter

import androidx.lifecycle.MutableLiveData
import app.chat.listener.ConversationListener
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MsgServiceObserver
import com.library.common.handler.ThreadPool
import callback.ConversationListCallback
import chat.Conversation
import session.UserSession

class RecentConversationPresenter : BaseNoUIPresenter(), ConversationListener {
    /**
     * Holds the list exactly as getAllConversation delivers it, which may be null.
     */
    val conversationListData: MutableLiveData<MutableList<Conversation>> by lazy {
        MutableLiveData()
    }
    val conversationChangeData: MutableLiveData<Conversation> by lazy {
        MutableLiveData()
    }
    val deletedConversationData: MutableLiveData<List<Conversation>> by lazy {
        MutableLiveData()
    }
    override fun start() {
        val observer: MsgServiceObserver = IMCore.getService(MsgServiceObserver::class.java)
        observer.observerConversationChange(this, true)
    }

    override fun onDetach() {
        val observer: MsgServiceObserver = IMCore.getService(MsgServiceObserver::class.java)
        observer.observerConversationChange(this, false)
    }

    /**获取最新的私信列表 */
    fun getRecentConversation() {
        val uid = UserSession.getInstance().uid
        // Without a logged-in uid nothing is requested, and conversationListData keeps its
        // previous value.
        if (uid.isNullOrEmpty()) {
            return
        }

        val service: ConversationService =
            IMCore.getService(ConversationService::class.java)
        service.getAllConversation(uid,object :ConversationListCallback{
            override fun onConversationsLoaded(data: MutableList<Conversation>?) {
                // setValue must run on the main thread, so this relies on the callback arriving
                // there.
                conversationListData.value =data
            }
        })
    }
    /**清除7天之前的私信 */
    fun clearConversationThan7() {
        var service: ConversationService =
                IMCore.getService(ConversationService::class.java)
        val uid = UserSession.getInstance().uid
        // Unlike getRecentConversation, this does not check the uid for null or empty first.
        service.getAllConversation(uid, ExpiredConversationCleaner())
    }

    override fun onConversationChange(conversation: Conversation) {
        // Reset the flags of the conversation that is currently open
        if (IMCore.getService(ConversationService::class.java).isChating(conversation.peerId)) {
            conversation.pinned = false
            conversation.hidden = false

            val service: ConversationService =
                IMCore.getService(ConversationService::class.java)
            // The same modified object is stored and then posted to observers below.
            service.updateConversation(conversation)
        }

        // Changes may arrive off the main thread, so the LiveData is set through runOnMain.
        ThreadPool.runOnMain {
            conversationChangeData.value = conversation
        }
    }

    override fun onConversationDelete(list: List<Conversation>) {
        // Set directly, unlike in onConversationChange, so this must be called on the main thread.
        deletedConversationData.value = list
    }
}
