/*
 * Shows a centered dialog that asks to clear a conversation, with a checkbox-style toggle for
 * automatic clearing. The toggle's state lives in the preference "auto_clear_conversation".
 * initView loads that value into the view's selected flag, and each tap flips the flag and writes
 * it back at once. The confirm button runs the caller's callback, which is set through setConfirm,
 * before the dialog is dismissed.
 */
package com.cb.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.databinding.DialogMessageClearHistoryBinding
import com.library.common.user.StatusManager

class ClearConversationDialog : BaseCenterDialog() {
    lateinit var dialogBinding: DialogMessageClearHistoryBinding
    /**
     * Stays null until setConfirm is called. In that case a confirm tap only dismisses the dialog.
     */
    private var confirm: ((View) -> Unit)? = null

    fun setConfirm(confirm: ((View) -> Unit)?) {
        this.confirm = confirm
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        dialogBinding = DialogMessageClearHistoryBinding.inflate(inflater)
        return dialogBinding.root
    }

    override fun initView(view: View?) {
        dialogBinding.ivCheck.isSelected =
            StatusManager.instance.prefs.getBoolean("auto_clear_conversation", false)
        dialogBinding.closeBtn.setOnClickListener {
            dismissDialog()
        }
        dialogBinding.confirmBtn.setOnClickListener {
            confirm?.invoke(it)
            dismissDialog()
        }
        dialogBinding.ivCheck.setOnClickListener {
            it.isSelected = !it.isSelected
            StatusManager.instance.prefs.putBoolean("auto_clear_conversation", it.isSelected)
        }
    }

    override fun initData() { }

    override fun parseBundle(bundle: Bundle?) { }

    override fun setDialogWidthRate(): Float {
        return 0.9F
    }
}
