/*
 * Shows the recent-conversation list and routes IM conversation events into it. Events arrive
 * through the superclass callbacks: the official account goes to the header adapter, the ad-top
 * peer's latest message goes to the header as an AdTopMessage, hidden conversations are removed,
 * and the rest go to the conversation adapter. initData must build both adapters before
 * refreshRecentConversation, because every handler reaches the adapters through null-safe calls
 * and silently drops data when one is missing. onResume decides whether to show the
 * enable-notifications tip, and onPause calls deleteThan7DayConversation when the auto-clear
 * preference is on, then reports the stay duration.
 */
package com.cb.chat.ui

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import db.AppContextHolder
import callback.MessageListListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cb.chat.R
import com.cb.chat.adapter.ConversationAdapter
import com.cb.chat.adapter.ConversationHeaderAdapter
import com.cb.chat.databinding.FragmentConversationBinding
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.http.model.CommonModel
import com.cb.im.RecentConversationFragment
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.AdTopMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.library.common.ext.goneView as gone
import com.library.common.user.ConfigCenter
import com.library.common.user.StatusManager
import ad.AppConfig
import chat.ChatMessage
import chat.Conversation
import session.UserSession
import util.TimeFormatter

class ConversationFragment : RecentConversationFragment() {

    private val commonModel: CommonModel by lazy {
        CommonModel(lifecycle)
    }

    private var viewBinding: FragmentConversationBinding? = null
    private var conversationAdapter: ConversationAdapter? = null
    private var conversationHeaderAdapter: ConversationHeaderAdapter? = null
    private var delegateAdapter: DelegateAdapter? = null

    companion object {
        /**
         * Peer id of the ad-top conversation: AppConfig.environment equal to 4 selects the first
         * id, and any other value selects the second.
         */
        private val AD_TOP_PEER_ID = if (AppConfig.environment == 4)
            "5838" else "85857470"
    }

    /**
     * Checks run in this order, so a hidden conversation is removed even when it belongs to the
     * official account or the ad-top peer; only unhidden, ordinary conversations reach
     * receiveConversation.
     */
    override fun onConversationChange(conversation: Conversation) {
        if (conversation.hidden) {
            removeConversation(conversation.peerId)
            return
        }

        if (conversation.peerId == officeAccount()) {
            conversationHeaderAdapter?.updateOfficial(conversation)
            return
        }

        if (conversation.peerId == AD_TOP_PEER_ID) {
            findAdTopMessage(conversation)
            return
        }

        receiveConversation(conversation)
    }

    private fun findAdTopMessage(conversation: Conversation) {
        val messageService =
            IMCore.getService(MessageService::class.java)
        // Asks for one message of this conversation; only the first result is used, and only when
        // it is an AdTopMessage, otherwise the header is left unchanged.
        messageService.queryMessageList(
            1,
            conversation.id,
            object : MessageListListener {
                override fun onMessageList(messages: MutableList<ChatMessage>?) {
                    if (messages.isNullOrEmpty()) return
                    val chatMessage = messages[0]
                    val msg = chatMessage.message
                    if (msg is AdTopMessage) {
                        conversationHeaderAdapter?.updateAdMessage(msg)
                    }
                }
            })
    }

    override fun onConversationRemove(peerId: String?) {

        removeConversation(peerId)

    }


    override fun onDeleteConversation(conversations: List<Conversation>?) {
        conversationAdapter?.removeConversation(conversations)
    }

    private fun receiveConversation(conversation: Conversation?) {
        if (conversation == null) return

        // Without an adapter nothing happens, not even the empty/content refresh.
        conversationAdapter?.let {
            it.addConversation(conversation)
            showOrHideNullLayout()
        }
    }

    override fun getRecentConversation(conversations: MutableList<Conversation>?) {
        handleStrangerAndOffice(conversations)
    }

    /**
     * Splits a loaded list: the official-account conversation is forced unpinned and visible,
     * saved back through ConversationService and shown in the header, while the body keeps only
     * visible conversations that are neither official nor ad-top. For example [official, ad-top,
     * hidden A, B] leaves [B]. If several entries match the official id, the last one wins.
     */
    private fun handleStrangerAndOffice(conversations: MutableList<Conversation>?) {
        Log.i("RecentPresenter", "handleStrangerAndOffice size:${conversations?.size}")

        var officeAccountConversation: Conversation? = null

        //消息提醒回话处理
        val officeAccountId = officeAccount()
        conversations?.forEach {
            if (it.peerId == officeAccountId) {
                it.pinned = false
                it.hidden = false
                officeAccountConversation = it
            }
        }

        val service = IMCore.getService(ConversationService::class.java)
        // Called even when no official conversation was found, in which case null is passed.
        service.updateConversation(officeAccountConversation)

        officeAccountConversation?.let { conversationHeaderAdapter?.updateOfficial(it) }

        val list: MutableList<Conversation> =
            conversations?.filter {
                !it.hidden && it.peerId != officeAccountId && it.peerId != AD_TOP_PEER_ID
            }?.toMutableList() ?: arrayListOf()

        Log.i("RecentPresenter", "handleStrangerAndOffice size:${list.size}")
        Log.i("RecentPresenter", "handleStrangerAndOffice thread:${Thread.currentThread()}")

        receiveConversationList(list)
    }

    private fun receiveConversationList(conversations: MutableList<Conversation>?) {
        Log.i(
            "RecentPresenter",
            "receiveConversationList thread:${Thread.currentThread()} start"
        )
        // A null or empty result still updates the empty/content state before returning.
        if (conversations.isNullOrEmpty()) {
            showOrHideNullLayout()
            return
        }
        val adapter = conversationAdapter
        if (adapter != null) {
            adapter.addConversationList(conversations)
            showOrHideNullLayout()
            Log.i(
                "RecentPresenter",
                "receiveConversationList thread:${Thread.currentThread()} end"
            )
        } else {
            showOrHideNullLayout()
        }
    }

    /**
     * Read from ConfigCenter on each call, though the adapters receive the value only once, when
     * they are created.
     */
    private fun officeAccount(): String {
        return ConfigCenter.instance.officialId
    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { FragmentConversationBinding.bind(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //开启通知点击监听
        viewBinding?.btnOpenNotification?.setOnClickListener { view ->
            val context = view?.context
            try {
                val intent = Intent()
                // Opens the per-app notification settings; Android O and later get the
                // android.provider.extra keys, older versions the app_package and app_uid extras.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", context?.applicationInfo?.uid)
                } else {
                    intent.putExtra("app_package", context?.packageName)
                    intent.putExtra("app_uid", context?.applicationInfo?.uid)
                }
                context?.startActivity(intent)
            } catch (e: Exception) {
                // Any exception from building or starting the first intent leads here.
                e.printStackTrace()
                // fall back to the app details screen
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", context?.packageName, null)
                context?.startActivity(intent)
            }
        }
        //关闭按钮点击监听
        viewBinding?.btnClose?.setOnClickListener {
            val statusManager = StatusManager.instance
            val format = TimeFormatter.format(System.currentTimeMillis())
            // Stores the formatted current time under close_notify; checkNotification keeps the
            // tip hidden while TimeFormatter.format still returns this same string.
            statusManager.prefs.putString("close_notify", format)
            viewBinding?.openNotificationLayout?.visibility = View.GONE
        }

        val noContentView = viewBinding?.stateLayout?.noContentView
        val view = noContentView?.findViewById<TextView>(R.id.tv_refresh)
        // Hides the refresh button inside the no-content view.
        view?.gone()
    }

    override fun initData() {
        super.initData()
        //布局管理器
        val vlayoutMgr = context?.let { VirtualLayoutManager(it) }
        viewBinding?.recyclerView?.layoutManager = vlayoutMgr
        //内容适配器
        conversationAdapter =
            context?.let { ConversationAdapter(it, officeAccount()) }

        conversationHeaderAdapter =
            context?.let { ConversationHeaderAdapter(it, officeAccount()) }

        // The header adapter is listed first, so its rows render above the conversations in the
        // shared RecyclerView.
        delegateAdapter = DelegateAdapter(vlayoutMgr).apply {

            setAdapters(arrayListOf(conversationHeaderAdapter, conversationAdapter).toList())

        }
        viewBinding?.recyclerView?.adapter = delegateAdapter

        // Seeds the header with a blank Conversation before any official or ad data arrives.
        conversationHeaderAdapter?.add(Conversation())

        // Runs after both adapters exist; otherwise results reaching the handlers would be dropped
        // by their null-safe adapter calls.
        refreshRecentConversation()

        conversationAdapter?.setItemClickListener(object : ConversationAdapter.ItemClickListener {
            override fun onItemClick(data: Conversation) {
                // Conversation id "999" opens StrangerActivity; any other id opens a chat with its
                // peer. The click is tracked with the peer id in both cases.
                if (data.id != "999") {
                    context?.let {
                        ChattingActivity.start(it, data.peerId)
                    }
                } else {
                    val intent = Intent(context, StrangerActivity::class.java)
                    context?.startActivity(intent)
                }

                val params = mutableMapOf<String, Any>()
                params["source_page"] = "im_list_page_all"
                params["anchor_id"] = data.peerId
                AnalyticsTracker.track(
                    "click_msg",
                    params
                )
            }
        })
    }

    private fun showOrHideNullLayout() {
        // Emptiness is taken from the delegate adapter, so header rows count too; with no delegate
        // adapter the list is treated as non-empty and content is shown.
        val empty = delegateAdapter?.let {
            it.itemCount <= 0
        } ?: false
        if (empty) {
            viewBinding?.stateLayout?.noContentView
        } else {
            viewBinding?.stateLayout?.showContent()
        }
    }

    //移除会话
    fun removeConversation(peerId: String?) {
        // A null peerId removes nothing but still refreshes the empty/content state.
        if (peerId != null) {
            conversationAdapter?.removeConversationByUserId(peerId)
        }
        showOrHideNullLayout()
    }

    fun showMoreDialog() {
        val dialog = MessageMoreFuncDialog()
        dialog.setOptionClickListener(object : MessageMoreFuncDialog.OptionClickListener {
            override fun onOptionClick(view: View) {
                // Every option click opens the clear dialog, whichever option view was tapped.
                showClearConversationDialog()
            }
        })
        dialog.showDialog(context, null)
    }

    private fun autoClearConversationThan7() {
        val statusManager = StatusManager.instance
        // Auto-clear stays off unless the auto_clear_conversation preference was set to true.
        val isAutoClear: Boolean = statusManager.prefs.getBoolean("auto_clear_conversation", false)
        if (isAutoClear) {
            //清除7天的会话
            deleteThan7DayConversation()
        }
    }

    private fun showClearConversationDialog() {
        val dialog = ClearConversationDialog()
        dialog.setConfirm { //清除7天前的会话
            deleteThan7DayConversation()
        }
        dialog.showDialog(context, null)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_conversation;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        checkNotification()
        val params = mutableMapOf<String, Any>()
        params["list_name"] = "all"
        AnalyticsTracker.track(
            "im_list_page",
            params
        )
    }

    override fun onPause() {
        super.onPause()
        // Auto-clear runs on every pause, so clearing happens whenever the user leaves this
        // screen.
        autoClearConversationThan7()

        val params = mutableMapOf<String, Any>()
        params["stay_duration"] = (getStayDuration())
        params["list_name"] = "all"
            AnalyticsTracker.track(
            "left_im_list_page",
            params
        )
    }

    //检测通知栏状态
    private fun checkNotification() {
        val manager =
            NotificationManagerCompat.from(AppContextHolder.appContext)
        val notificationsEnabled = manager.areNotificationsEnabled()
        // With notifications off, the tip shows unless close_notify equals the current formatted
        // time string; the empty default therefore always shows it. With notifications enabled,
        // the tip is always hidden.
        val showTip = if (!notificationsEnabled) {
            val statusManager = StatusManager.instance
            val format = TimeFormatter.format(System.currentTimeMillis())
            format != statusManager.prefs.getString("close_notify", "")
        } else {
            false
        }
        viewBinding?.openNotificationLayout?.visibility = if (showTip) View.VISIBLE else View.GONE
    }

    /**
     * Requests all conversations for the signed-in uid; the result goes to
     * AllConversationCallback, whose handler has an empty body.
     */
    private fun handlerStranger() {
        val service =
            IMCore.getService(ConversationService::class.java)
        val userId: String = UserSession.getInstance().uid
        service.getAllConversation(userId, AllConversationCallback())
    }
}
