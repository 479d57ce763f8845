/*
 * Builds a plain dialog holding one padded text and keeps it until dismissDialog, which closes it
 * and drops the reference.
 */
package com.ui.view.audio

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.cb.chat.R

/** The "recording" pop-up shown while the user holds the record button. */
class AudioDialogManagerImpl(private val activity: Activity) {
    private var dialog: Dialog? = null

    fun showRecordingDialog() {
        dialog = Dialog(activity).apply {
            setContentView(TextView(activity).apply {
                setText(R.string.chat_record_hold)
                // These paddings are in pixels, not dp.
                setPadding(48, 48, 48, 48)
            })
            show()
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
