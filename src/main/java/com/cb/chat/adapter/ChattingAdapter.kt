/*
 * Binds each ChatMessage in mList to one item_chat_message row. The sender decides the side,
 * text() turns the payload into the row's line, and bindAction adds at most one action button. The
 * status label appears only on the user's own messages while they are sending or have failed. Rows
 * are matched by msg_id: add and updateMessageStatus replace the row that has the same id, and
 * addAllToFirst skips ids already shown. Taps go to the callbacks the screen sets, and a tap does
 * nothing while its callback is unset.
 */
package com.cb.chat.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import chat.ChatMessage
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.AudioMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.CallVideoMessage
import com.cb.rtm.im.entity.custom.GiftMessage
import com.cb.rtm.im.entity.custom.ImageMessage
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.entity.custom.OfficialPayActivityMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.TipMessage
import com.cb.rtm.im.entity.custom.VideoMessage
import com.net.httpworker.entity.GiftsBean
import session.UserSession

/**
 * The messages of the chat screen, oldest first: the user's on the right (with "sending" or "failed, tap to
 * resend"), the peer's on the left, tips in the middle. Blurred cards unlock on a tap, an anchor's gift ask
 * sends the gift, a missed-call card calls back, the official first-charge card opens its offer.
 */
class ChattingAdapter(context: Context) : BaseVLayoutAdapter<ChatMessage>(context) {
    interface OnResendListener {
        fun onGiftClick()
        fun onResend(message: ChatMessage)
        fun onIntimacyClick()
    }

    private var resendListener: OnResendListener? = null
    private var addFriendAction: (() -> Unit)? = null
    private var officialPayActivityAction: ((Int) -> Unit)? = null
    private var translateAction: (() -> Unit)? = null
    /**
     * Arguments as bindAction passes them: whether the content is still blurred, its kind
     * ("message", "img", "contact_info" or "video"), the payload's icon, the video id (null except
     * for videos), the message and its story id.
     */
    private var blurMsgClickAction: ((Boolean, String, Int?, Int?, ChatMessage, String?) -> Unit)? = null
    private var callAction: (() -> Unit)? = null
    private var sendGift: ((GiftsBean?) -> Unit)? = null

    /**
     * Exposes the adapter's own list under a read-only type, so later changes to it show through.
     */
    val list: List<ChatMessage> get() = mList

    fun setResendListener(listener: OnResendListener) {
        resendListener = listener
    }

    fun setOnAddFriendAction(action: () -> Unit) {
        addFriendAction = action
    }

    fun setOnOfficialPayActivityAction(action: (Int) -> Unit) {
        officialPayActivityAction = action
    }

    fun setOnTranslateAction(action: () -> Unit) {
        translateAction = action
    }

    fun setOnBlurMsgClickAction(action: (Boolean, String, Int?, Int?, ChatMessage, String?) -> Unit) {
        blurMsgClickAction = action
    }

    fun setOnCallAction(action: () -> Unit) {
        callAction = action
    }

    fun setOnSendGift(action: (GiftsBean?) -> Unit) {
        sendGift = action
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getLayoutId(viewType: Int) = R.layout.item_chat_message

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    /** Puts older messages (oldest first) before the ones shown. */
    fun addAllToFirst(messages: List<ChatMessage>?) {
        if (messages.isNullOrEmpty()) return
        // Incoming messages whose msg_id is already shown are dropped, and the rest go in front in
        // their own order. For example, shown [5,6] plus incoming [3,4,5] gives [3,4,5,6].
        // Duplicates inside the incoming list are not checked against each other.
        mList.addAll(0, messages.filter { m -> mList.none { it.msg_id == m.msg_id } })
        notifyDataSetChanged()
    }

    /** Adds a message at the end, or shows it in place of the one with its id. */
    override fun add(item: ChatMessage) {
        // A message whose msg_id is already present replaces that row and keeps its position.
        // Otherwise it goes last.
        val index = mList.indexOfFirst { it.msg_id == item.msg_id }
        if (index >= 0) mList[index] = item else mList.add(item)
        notifyDataSetChanged()
    }

    fun updateMessageStatus(message: ChatMessage) {
        val index = mList.indexOfFirst { it.msg_id == message.msg_id }
        // An unknown message goes through add, which redraws the whole list. A known one redraws
        // only its own row.
        if (index < 0) {
            add(message)
            return
        }
        mList[index] = message
        notifyItemChanged(index)
    }

    /**
     * Gift messages use the same msg_id matching as status updates.
     */
    fun updateGiftMessage(message: ChatMessage) = updateMessageStatus(message)

    /** A super gift (price of SUPER_GIFT_PRICE coins or more) is sent from the gift dialog, not from its card. */
    fun checkIsSuperGift(message: IntimateUpgradeMessage): Boolean = message.price >= SUPER_GIFT_PRICE

    /** No row counts down: nothing to stop. */
    fun cancelCountDown() {
    }

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val message = mList[position]
        // The side depends only on whether the sender is the logged-in uid. Tips ignore this and
        // are centered.
        val mine = message.sender_id == UserSession.getInstance().uid
        val row: LinearLayout = holder.getView(R.id.ll_message)
        val content: TextView = holder.getView(R.id.tv_content)
        val action: TextView = holder.getView(R.id.tv_action)
        val status: TextView = holder.getView(R.id.tv_status)
        val payload = message.message
        row.gravity = when {
            payload is TipMessage -> Gravity.CENTER_HORIZONTAL
            mine -> Gravity.END
            else -> Gravity.START
        }
        // Tips also take the mine or peer bubble color, by sender.
        content.setBackgroundColor(ContextCompat.getColor(mContext, if (mine) R.color.chat_bubble_mine else R.color.chat_bubble_peer))
        content.text = text(payload)
        // Rows are recycled, so the button is hidden and its old listener cleared. bindAction then
        // shows it again only for payloads that have an action.
        action.visibility = View.GONE
        action.setOnClickListener(null)
        bindAction(message, action)

        // Other people's messages and tips never show a status. The user's own messages show it
        // only while SENDING or FAIL, and a failed one is handed to onResend when its status is
        // tapped.
        when {
            !mine || payload is TipMessage -> status.visibility = View.GONE
            message.status == Status.SENDING -> {
                status.visibility = View.VISIBLE
                status.setText(R.string.chat_sending)
                status.setOnClickListener(null)
            }
            message.status == Status.FAIL -> {
                status.visibility = View.VISIBLE
                status.setText(R.string.chat_failed)
                status.setTextColor(ContextCompat.getColor(mContext, R.color.chat_status_failed))
                status.setOnClickListener { resendListener?.onResend(message) }
            }
            else -> status.visibility = View.GONE
        }
    }

    /**
     * Each payload type maps to one line of text. Blurred payloads show the locked text instead of
     * their content, and any other type shows chat_unsupported.
     */
    private fun text(payload: Any?): String = when (payload) {
        is TextMessage -> payload.message_content ?: ""
        is ImageMessage -> mContext.getString(R.string.chat_image)
        is VideoMessage -> mContext.getString(R.string.chat_video)
        is AudioMessage -> mContext.getString(R.string.chat_voice, payload.audio_duration.toInt())
        is GiftMessage -> mContext.getString(R.string.chat_gift, payload.name ?: "", payload.count)
        is ProgramMessage -> mContext.getString(R.string.chat_program, payload.programName ?: "")
        is TipMessage -> mContext.getString(R.string.chat_tip_friends_only)
        is OfficialPayActivityMessage -> payload.content ?: ""
        is IntimateUpgradeMessage -> mContext.getString(R.string.chat_ask_gift, "", payload.name ?: "", payload.count)
        is BlurTextMessage -> if (payload.is_blur()) mContext.getString(R.string.chat_locked) else payload.story_type ?: ""
        is BlurImageMessage -> if (payload.is_blur()) mContext.getString(R.string.chat_locked) else mContext.getString(R.string.chat_image)
        is BlurVideoMessage -> if (payload.is_blur()) mContext.getString(R.string.chat_locked) else mContext.getString(R.string.chat_video)
        is AnchorContactMessage -> if (payload.is_blur()) mContext.getString(R.string.chat_locked) else payload.number_id ?: ""
        is CallVideoMessage -> mContext.getString(R.string.chat_video)
        else -> mContext.getString(R.string.chat_unsupported)
    }

    /**
     * A gift ask gets a send button only until is_send() is true. Blurred text, image and contact
     * cards get an unlock button only while blurred. A video card always has a button, which reads
     * watch once unblurred and passes its blur state to the callback.
     */
    private fun bindAction(message: ChatMessage, action: TextView) {
        when (val payload = message.message) {
            is IntimateUpgradeMessage -> if (!payload.is_send()) {
                show(action, R.string.chat_send_gift) {
                    // Asks priced at SUPER_GIFT_PRICE or more open the gift picker through
                    // onGiftClick, and cheaper ones send the named gift directly. For example,
                    // 1000 opens the picker and 999 sends.
                    if (checkIsSuperGift(payload)) resendListener?.onGiftClick() else sendGift?.invoke(giftOf(payload, message))
                }
            }
            is TipMessage -> show(action, R.string.chat_add_friend) { addFriendAction?.invoke() }
            is CallVideoMessage -> show(action, R.string.chat_call_back) { callAction?.invoke() }
            is OfficialPayActivityMessage -> show(action, R.string.chat_recharge) { officialPayActivityAction?.invoke(payload.gift_id) }
            is BlurTextMessage -> if (payload.is_blur()) show(action, R.string.chat_locked) {
                blurMsgClickAction?.invoke(true, "message", payload.icon, null, message, payload.story_id)
            }
            is BlurImageMessage -> if (payload.is_blur()) show(action, R.string.chat_locked) {
                blurMsgClickAction?.invoke(true, "img", payload.icon, null, message, payload.story_id)
            }
            is AnchorContactMessage -> if (payload.is_blur()) show(action, R.string.chat_locked) {
                blurMsgClickAction?.invoke(true, "contact_info", payload.icon, null, message, payload.story_id)
            }
            is BlurVideoMessage -> show(action, if (payload.is_blur()) R.string.chat_locked else R.string.chat_watch) {
                blurMsgClickAction?.invoke(payload.is_blur(), "video", payload.icon, payload.video_id, message, payload.story_id)
            }
            else -> {}
        }
    }

    /**
     * Makes the button visible with the given text and tap action. bindAction calls it at most
     * once per row.
     */
    private fun show(action: TextView, text: Int, onClick: () -> Unit) {
        action.visibility = View.VISIBLE
        action.setText(text)
        action.setOnClickListener { onClick() }
    }

    /** The gift an anchor's ask names, answering that ask. */
    private fun giftOf(ask: IntimateUpgradeMessage, message: ChatMessage) = GiftsBean().apply {
        // Copies the ask's id, name and price, and links the gift to the ask through the message's
        // msg_id. dynamic gets a new, empty Dynamic.
        id = ask.id
        name = ask.name
        price = ask.price
        ask_message_id = message.msg_id
        dynamic = GiftsBean.Dynamic()
    }

    companion object {
        /**
         * Threshold in coins for checkIsSuperGift, inclusive.
         */
        const val SUPER_GIFT_PRICE = 1000
    }
}
