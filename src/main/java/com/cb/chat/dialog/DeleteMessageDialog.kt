/*
 * Shows a bottom dialog that deletes one conversation, by its id, through the IM conversation
 * service. The caller passes the id to showDialog, which stores it in a bundle under the key
 * "conversation", and parseBundle reads that key back into id. Tapping delete removes the
 * conversation, shows a toast and dismisses the dialog. Tapping cancel only dismisses it.
 */
package com.cb.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseBottomDialog
import com.cb.chat.R
import com.cb.chat.databinding.DialogDeleteMessageLayoutBinding
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import db.ToastHelper

class DeleteMessageDialog : BaseBottomDialog() {
    private lateinit var binding: DialogDeleteMessageLayoutBinding
    var id = ""
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDeleteMessageLayoutBinding.inflate(inflater)
        return binding.root

    }

    override fun initData() { }

    override fun initView(view: View?) {
        binding.tvDelete.setOnClickListener {
            IMCore.getService(ConversationService::class.java).deleteConversation(id)
            ToastHelper.getInstance()
            ToastHelper.showToast(R.string.delete)
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
                dismiss()
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        // If the bundle or the key is missing, id is left empty, and the delete call then receives
        // that empty id.
        id = bundle?.getString("conversation") ?: ""
    }

    fun showDialog(context: Context, id : String) {
        val bundle = Bundle()
        bundle.putString("conversation",id)
        showDialog(context,bundle)
    }
}
