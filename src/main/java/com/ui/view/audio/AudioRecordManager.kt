package com.ui.view.audio

import android.media.MediaRecorder
import java.io.File

/**
 * Records one voice message at a time into an .aac file of the given folder (MediaRecorder). The callback
 * hears when the recording has started.
 */
class AudioRecordManager private constructor() {
    interface AudioResultCallback {
        fun wellPrepared()
    }

    var audioResultCallback: AudioResultCallback? = null
    private var recorder: MediaRecorder? = null

    /** The file being (or last) recorded. */
    var currentFilePath: String? = null
        private set

    fun prepareAudio(dir: File) {
        dir.mkdirs()
        val file = File(dir, "voice_${System.currentTimeMillis()}.aac")
        currentFilePath = file.absolutePath
        try {
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            audioResultCallback?.wellPrepared()
        } catch (e: Exception) {
            release()
            currentFilePath = null
        }
    }

    fun release() {
        try {
            recorder?.stop()
        } catch (ignored: Exception) {
        }
        recorder?.release()
        recorder = null
    }

    /** Stops and deletes what was recorded. */
    fun cancel() {
        release()
        currentFilePath?.let { File(it).delete() }
        currentFilePath = null
    }

    companion object {
        private val shared by lazy { AudioRecordManager() }

        @JvmStatic
        fun getInstance(): AudioRecordManager = shared
    }
}
