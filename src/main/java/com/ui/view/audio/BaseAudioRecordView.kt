/*
 * Turns touches on the record button into a recording session. A press asks audioManager to start
 * a file in the cache's voice folder. With this view set as that manager's callback, wellPrepared
 * then marks the real start, and a lift or cancel ends it through finishRecord or cancelRecord.
 * isRecording guards both endings, so a lift after a failed start does nothing and no session ends
 * twice. audioManager must be assigned before the first touch.
 */
package com.ui.view.audio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.cb.chat.R
import java.io.File

/**
 * The hold-to-talk panel: pressing its record button (R.id.tv_record, from audio_record_layout) starts
 * recording, lifting it finishes the recording and hands its length (seconds) and file to the listener;
 * sliding off the panel cancels it.
 */
open class BaseAudioRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), AudioRecordManager.AudioResultCallback {

    interface AudioFinishRecorderListener {
        fun onRecordCancel()
        fun onRecordStart()
        fun onRecordFinish(time: Float, filePath: String?)
    }

    var dialogManager: AudioDialogManagerImpl? = null
    lateinit var audioManager: AudioRecordManager
    var finishRecorderListener: AudioFinishRecorderListener? = null
    val recordHandler = Handler(Looper.getMainLooper())
    var isRecording = false
        private set
    private var startedAt = 0L

    fun setAudioFinishRecorderListener(listener: AudioFinishRecorderListener?) {
        finishRecorderListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupRecorder() {
        // Nothing is hooked when the layout has no tv_record. Returning true takes every touch, so
        // the button gets no click events.
        findViewById<android.view.View>(R.id.tv_record)?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    audioManager.prepareAudio(File(context.cacheDir, "voice"))
                }
                MotionEvent.ACTION_UP -> {
                    // Only a lift above or below the button (y outside 0 to its height) cancels.
                    // Sliding sideways still finishes the recording.
                    if (event.y < 0 || event.y > v.height) cancelRecord() else finishRecord()
                }
                MotionEvent.ACTION_CANCEL -> cancelRecord()
            }
            true
        }
    }

    override fun wellPrepared() {
        isRecording = true
        startedAt = SystemClock.elapsedRealtime()
        dialogManager?.showRecordingDialog()
        finishRecorderListener?.onRecordStart()
    }

    private fun finishRecord() {
        if (!isRecording) return
        isRecording = false
        audioManager.release()
        dialogManager?.dismissDialog()
        // Counts from wellPrepared, not from the press: a lift 2,500 ms after the recorder started
        // gives 2.5 seconds. elapsedRealtime ignores changes to the wall clock.
        val seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000f
        finishRecorderListener?.onRecordFinish(seconds, audioManager.currentFilePath)
    }

    private fun cancelRecord() {
        if (!isRecording) return
        isRecording = false
        audioManager.cancel()
        dialogManager?.dismissDialog()
        finishRecorderListener?.onRecordCancel()
    }
}
