/*
 * A dialog for one peer, whose id travels in the bundle under "peerId" from showDialog to
 * parseBundle. initView reads the peer's conversation to set the do-not-disturb box. Each option
 * closes the dialog before calling OnMoreActionListener with the peer. The listener's onDismiss is
 * called from the dialog's own onDismiss, so it also runs after delete, the box and cancel.
 */
package com.cb.chat.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import session.UserSession

/** The chat's more menu: delete the conversation, or turn do-not-disturb on or off for the peer. */
class MoreChatDialog : BaseCenterDialog() {
    interface OnMoreActionListener {
        fun deleteConversation(userId: String?)
        fun onDisturbChanged(userId: String?, isDisturb: Boolean)
        fun onDismiss()
    }

    private var listener: OnMoreActionListener? = null
    private var peer: String? = null

    fun setListener(listener: OnMoreActionListener) {
        this.listener = listener
    }

    fun showDialog(context: Context, peer: String?) {
        showDialog(context, Bundle().apply { putString("peerId", peer) })
    }

    override fun parseBundle(bundle: Bundle?) {
        peer = bundle?.getString("peerId")
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_more_chat, container, false)

    override fun initView(view: View) {
        val disturb: CheckBox = view.findViewById(R.id.cb_disturb)
        // If there is no stored conversation for this user and peer, the box stays unchecked.
        disturb.isChecked = IMCore.getService(ConversationService::class.java)
            .getConversation(UserSession.getInstance().uid, peer)?.isDisturb == true
        view.findViewById<View>(R.id.tv_delete).setOnClickListener {
            dismissDialog()
            listener?.deleteConversation(peer)
        }
        disturb.setOnClickListener {
            dismissDialog()
            // A CheckBox toggles itself before its click listener runs, so this is the state the
            // user just chose.
            listener?.onDisturbChanged(peer, disturb.isChecked)
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismissDialog() }
    }

    override fun initData() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
