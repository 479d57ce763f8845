package com.cb.rtc

import android.content.Context
import android.view.TextureView
import android.view.View
import com.cb.social.R
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

/** The app's video engine (Agora RTC), created with the app: the camera preview and the calls. */
class RtcManager private constructor() {
    var rtcEngine: RtcEngine? = null
        private set

    val isInit: Boolean get() = rtcEngine != null

    /** Told when this user has joined the channel of [joinChannel]. */
    var onJoined: ((channel: String?) -> Unit)? = null

    /** Creates the engine once, for the app id of the setting rtc_app_id. */
    fun init(context: Context) {
        if (rtcEngine == null) {
            rtcEngine = RtcEngine.create(context.applicationContext, context.getString(R.string.rtc_app_id), object : IRtcEngineEventHandler() {
                override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                    onJoined?.invoke(channel)
                }
            })
        }
    }

    /** A view for a video to draw into. */
    fun createPreviewView(context: Context?): TextureView = RtcEngine.CreateTextureView(context)

    /** Draws the local camera (uid 0: this user) into the view, filling it. */
    fun setupPreview(view: View, uid: Int) {
        rtcEngine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /** Joins the call's channel as this user (uid). */
    fun joinChannel(channel: String?, uid: Int) {
        rtcEngine?.joinChannel(null, channel, "", uid)
    }

    fun leaveChannel() {
        rtcEngine?.leaveChannel()
    }

    /** Draws the remote user's video into the view, filling it. */
    fun setupRemoteVideo(view: View, uid: Int) {
        rtcEngine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    companion object {
        private val manager by lazy { RtcManager() }

        @JvmStatic
        fun getInstance(): RtcManager = manager
    }
}
