/*
 * Base fragment for recent-conversation screens: subclasses implement the abstract callbacks, and
 * this class connects them to the presenter's LiveData and to EventBus block events. initData
 * subscribes to three streams: the conversation list (bound to the fragment lifecycle),
 * single-conversation changes and deletions (both with observeForever). A block event updates the
 * stored conversation's blocked flag, clears its unread count when blocking, writes it back and
 * reports it through onConversationChange.
 */
package com.cb.im

import android.os.Bundle
import android.view.View
import chat.Conversation
import com.cb.base.framework.BaseMvpFragment
import com.cb.im.presenter.RecentConversationPresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.net.httpworker.entity.Block
import event.EventMessage
import org.greenrobot.eventbus.Subscribe
import mvp.BaseView
import org.greenrobot.eventbus.ThreadMode
import session.UserSession

abstract class RecentConversationFragment :
    BaseMvpFragment<RecentConversationPresenter?, BaseView?>() {

    abstract fun onConversationChange(conversation: Conversation)
    abstract fun getRecentConversation(list: MutableList<Conversation>?)
    abstract fun onDeleteConversation(list: List<Conversation>?)
    abstract fun onConversationRemove(peerId: String?)
    override fun createPresenter(): RecentConversationPresenter? {
        return initPresenter(RecentConversationPresenter::class.java)
    }

    /**
     * Does nothing when no presenter is attached; the list itself reaches getRecentConversation
     * through conversationListData observed in initData.
     */
    fun refreshRecentConversation() {
        if (presenter != null) {
            presenter!!.getRecentConversation()
        }
    }

    /**
     * Also a no-op without a presenter.
     */
    fun deleteThan7DayConversation() {
        if (presenter != null) {
            presenter!!.clearConversationThan7()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Needed so onReceiveEvent receives the block events below.
        setNeedEventBus(true)
    }

    override fun initData() {
        if (presenter != null) {
            val conversationListData = presenter!!.conversationListData
            if (conversationListData != null) {
                // observe(this) delivers updates only while the fragment is active and removes the
                // observer when its lifecycle is destroyed.
                conversationListData.observe(this) { conversations ->
                    run {
                        getRecentConversation(
                            conversations
                        )
                    }
                }
            }
        }
        if (presenter != null) {
            val conversationChangeData = presenter!!.conversationChangeData
            if (conversationChangeData != null) {
                // observeForever delivers changes even while the fragment is stopped, unlike the
                // list observer above.
                conversationChangeData.observeForever { conversation ->
                    run {
                        onConversationChange(
                            conversation
                        )
                    }
                }
            }
        }
        if (presenter != null) {
            val deletedConversationData = presenter!!.deletedConversationData
            if (deletedConversationData != null)
                deletedConversationData.observeForever { conversations ->
                    run {
                        onDeleteConversation(
                            conversations
                        )
                    }
                }
        }
    }

    override fun initViewBinding(view: View?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage?) {
        if (event == null) {
            return
        }
        // The payload is cast to Block, so events with this code must carry one.
        if (event.code == 9015) {
            val data = event.data as Block
            // The conversation is found by the current user's uid and the uid from the Block
            // payload.
            val conversation = IMCore.getService(
                ConversationService::class.java
            ).getConversation(UserSession.getInstance().uid, data.uid)
            if (conversation != null) {
                conversation.blocked = data.block
            }
            // Blocking zeroes the unread count; unblocking leaves the count as it is.
            if (data.block && conversation != null) {
                conversation.unreadCount = 0
            }
            // The changed flags are written back through the service before the subclass is told.
            IMCore.getService(ConversationService::class.java).updateConversation(conversation)
            if (conversation != null) {
                onConversationChange(conversation)
            }
        }
    }
}
