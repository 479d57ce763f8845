/*
 * Lists the current user's conversations from ConversationService in ConversationAdapter, and
 * opens the chat screen for a tapped row with that row's peerId. initView creates the adapter and
 * initData loads into it, so initView must run first or the lateinit adapter throws.
 */
package com.cb.chat.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ConversationListCallback
import chat.Conversation
import com.cb.base.basics.BaseActivity
import com.cb.chat.R
import com.cb.chat.adapter.ConversationAdapter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.library.common.user.ConfigCenter
import navigator.ArouterNavigator
import session.UserSession

/** The stranger list (the "999" row of the message list): the user's conversations; a row opens its chat. */
class StrangerActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var adapter: ConversationAdapter

    override fun getLayoutResId(): Int = R.layout.activity_stranger

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.strangers)
        adapter = ConversationAdapter(this, ConfigCenter.instance.officialId)
        adapter.setItemClickListener(object : ConversationAdapter.ItemClickListener {
            override fun onItemClick(data: Conversation) {
                // The chat screen is reached by route path, with the peer under the "peerId"
                // extra.
                ArouterNavigator.build("/im/chat/activity").withString("peerId", data.peerId).navigation(this@StrangerActivity)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@StrangerActivity)
            adapter = this@StrangerActivity.adapter
        }
    }

    override fun initData() {
        IMCore.getService(ConversationService::class.java).getAllConversation(UserSession.getInstance().uid, object : ConversationListCallback {
            override fun onConversationsLoaded(data: MutableList<Conversation>?) {
                // A null list from the callback adds an empty one, so the list stays blank instead
                // of failing.
                adapter.addConversationList(data ?: mutableListOf())
            }
        })
    }
}
