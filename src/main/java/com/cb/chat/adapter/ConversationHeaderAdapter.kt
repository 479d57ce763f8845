/*
 * Renders the single header row above a conversation list: an optional ad banner on top and an
 * entry for the official conversation below it. The two nullable fields hold the state,
 * updateAdMessage and updateOfficial set them, and each bind reads whatever they hold at that
 * moment. Tapping the official entry opens the chat screen with the official id given to the
 * constructor. Tapping the ad opens a dialog for its code and hides the banner.
 */
package com.cb.chat.adapter

import app.dialog.click.DialogDispatcher
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.chat.ui.ChattingActivity
import com.cb.rtm.im.entity.custom.AdTopMessage
import com.library.common.ext.hideView as hide
import com.library.common.ext.showView as show
import util.TimeFormatter
import chat.Conversation
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class ConversationHeaderAdapter(context: Context, val official: String?): BaseVLayoutAdapter<Conversation>(context) {
    private var officialConversation: Conversation? = null
    private var adTopMessage: AdTopMessage? = null

    /**
     * vlayout's SingleLayoutHelper lays the header out as one item, so binding never reads
     * position.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()
    override fun getLayoutId(viewType: Int) = R.layout.item_conversation_header

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        // When no ad is set, this block is skipped and the ad views stay as the layout or an
        // earlier bind left them.
        if (null != adTopMessage) {
            val clAdLayout: ConstraintLayout? = holder?.getView(R.id.cl_ad_layout)
            val adName: TextView? = holder?.getView(R.id.ad_name)
            val adMessage: TextView? = holder?.getView(R.id.ad_message)
            val adTime: TextView? = holder?.getView(R.id.ad_time)

            clAdLayout?.show()
            adName?.text = adTopMessage?.title
            adMessage?.text = adTopMessage?.content
            // The ad time is the moment of binding, not a time carried by the message.
            adTime?.text = TimeFormatter.format(System.currentTimeMillis())

            clAdLayout?.setOnClickListener {
                // The code goes through toString on a nullable value, so a missing code is passed
                // as the text "null".
                DialogDispatcher.showDialogForCode(null, adTopMessage?.code.toString())
                clAdLayout.hide()
            }
        }

        val clLayout: ConstraintLayout? = holder?.getView(R.id.office_layout)
        val ivHeader: ImageView? = holder?.getView(R.id.office_img)
        val tvMessage: TextView? = holder?.getView(R.id.tv_message)
        val tvUnreadCount: TextView? = holder?.getView(R.id.tv_new_count)
        val tvTime: TextView? = holder?.getView(R.id.tv_time)

        ivHeader?.setBackgroundResource(R.drawable.ic_logo_round)
        clLayout?.setOnClickListener {
            ChattingActivity.start(it.context, official)
        }
        officialConversation?.let {
            tvMessage?.text = it.lastMessage
            tvTime?.text = TimeFormatter.format(it.lastTime)
            // Example: unreadCount 0 makes the badge INVISIBLE, so it keeps its space; 7 shows
            // "7"; 150 shows "99+".
            tvUnreadCount?.visibility = if (it.unreadCount <= 0) View.INVISIBLE else View.VISIBLE
            tvUnreadCount?.text = if (it.unreadCount > 99) "99+" else "${it.unreadCount}"
        }
    }

    fun updateAdMessage(adTopMessage: AdTopMessage){
        notifyItemRangeChanged(0, itemCount)
        this.adTopMessage = adTopMessage
    }

    /**
     * The conversation is stored before the notify, so the rebind it triggers reads the new
     * values.
     */
    fun updateOfficial(official: Conversation) {
        officialConversation = official
        notifyItemRangeChanged(0, itemCount)
    }
}
