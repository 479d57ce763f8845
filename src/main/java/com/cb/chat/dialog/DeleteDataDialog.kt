/*
 * Shows a confirmation dialog whose yes button asks the hosting activity to delete its lists and
 * then closes the dialog. The no button only closes it. The activity passed to the constructor is
 * the callback target, so this dialog can only be built for activities that implement
 * DeleteDataDialogList.
 */
package com.cb.chat.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.databinding.DialogDeleteDataBinding

class DeleteDataDialog(private val activity: Activity) : BaseCenterDialog() {

    private val mListener: DeleteDataDialogList
    lateinit var dialogBinding: DialogDeleteDataBinding

    init {
        // The cast throws ClassCastException during construction if the activity does not
        // implement DeleteDataDialogList.
        mListener = activity as DeleteDataDialogList
    }

    interface DeleteDataDialogList {
        fun deleteLists()
    }

    override fun setDialogWidthRate(): Float {
        return 1f
    }

    override fun setDialogHeightRate(): Float {
        return -1f
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        dialogBinding = DialogDeleteDataBinding.inflate(inflater)

        return dialogBinding.root
    }

    override fun initView(view: View?) {

        dialogBinding.txYes.setOnClickListener {
            mListener.deleteLists()
            dismiss()
        }

        dialogBinding.txNo.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {}

    override fun parseBundle(bundle: Bundle?) {}
}
