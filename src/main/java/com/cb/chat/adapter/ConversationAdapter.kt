/*
 * Keeps one row per peer. addConversation and addConversationList drop any existing row for the
 * same peerId before adding, then re-sort so pinned rows come first and, within each group, the
 * newest lastTime leads. The official account's conversation is never added. Binding looks the
 * peer up in the IM engine's UserService for the avatar and nickname, and shows the peer id when
 * that lookup returns no user.
 */
package com.cb.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.Conversation
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import imageloader.ImageLoader
import imageoptions.GlideRequestOptions
import util.TimeFormatter

/**
 * The conversation rows of the message list (all but the official one, which the header shows): the peer's
 * name and avatar as the IM engine knows them, the newest message, its day and the unread count; pinned
 * rows first, then the newest.
 */
class ConversationAdapter(context: Context, private val officeAccount: String) : BaseVLayoutAdapter<Conversation>(context) {
    interface ItemClickListener {
        fun onItemClick(data: Conversation)
    }

    private var itemClickListener: ItemClickListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getLayoutId(viewType: Int) = R.layout.item_conversation

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    /** Adds the conversation, or puts it in place of the row of its peer. */
    fun addConversation(conversation: Conversation) {
        // Returns before removing anything, so an official conversation leaves the list unchanged.
        if (conversation.peerId == officeAccount) return
        mList.removeAll { it.peerId == conversation.peerId }
        mList.add(conversation)
        sortAndShow()
    }

    fun addConversationList(conversations: MutableList<Conversation>) {
        val peers = conversations.map { it.peerId }.toSet()
        // Old rows for the batch's peers are removed before the new ones go in. The official
        // conversation is filtered only from what is added, and repeated peers within the batch
        // are all kept.
        mList.removeAll { it.peerId in peers }
        mList.addAll(conversations.filter { it.peerId != officeAccount })
        sortAndShow()
    }

    fun removeConversation(conversations: List<Conversation>?) {
        // A null list changes nothing, and the list is redrawn only when a row was actually
        // removed.
        val peers = conversations?.map { it.peerId }?.toSet() ?: return
        if (mList.removeAll { it.peerId in peers }) notifyDataSetChanged()
    }

    fun removeConversationByUserId(peerId: String) {
        if (mList.removeAll { it.peerId == peerId }) notifyDataSetChanged()
    }

    private fun sortAndShow() {
        // true pinned values sort before false, then by lastTime newest first. sortWith is stable,
        // so rows that are equal on both keys keep their order.
        mList.sortWith(compareByDescending<Conversation> { it.pinned }.thenByDescending { it.lastTime })
        notifyDataSetChanged()
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val conversation = mList[position]
        val user = IMCore.getService(UserService::class.java).getUser(conversation.peerId)
        val avatar: ImageView = holder.getView(R.id.iv_avatar)
        // Sets the shared ImageLoader options before each load, so this avatar gets the
        // default-avatar placeholder.
        ImageLoader.requestOptions = GlideRequestOptions.placeholderOf(R.drawable.icon_default_avatar)
        ImageLoader.load(mContext, user?.avatar, avatar)
        holder.getView<TextView>(R.id.tv_name).text = user?.nickname ?: conversation.peerId
        holder.getView<TextView>(R.id.tv_message).text = conversation.lastMessage
        holder.getView<TextView>(R.id.tv_time).text = TimeFormatter.format(conversation.lastTime)
        val unread: TextView = holder.getView(R.id.tv_new_count)
        // INVISIBLE keeps the badge's space in the layout. Counts above 99 show as 99+, so 150
        // shows 99+.
        unread.visibility = if (conversation.unreadCount <= 0) View.INVISIBLE else View.VISIBLE
        unread.text = if (conversation.unreadCount > 99) "99+" else "${conversation.unreadCount}"
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(conversation) }
    }
}
