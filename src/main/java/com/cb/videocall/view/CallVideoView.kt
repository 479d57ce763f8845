package com.cb.videocall.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cb.rtc.RtcManager
import com.cb.videocall.CommonCallManager

/** Where the anchor's video of the call shows: the video engine draws it once the call is connected. */
class CallVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Shows the remote user's video (the call's anchor). */
    fun startAfterPrepared() {
        val rtc = RtcManager.getInstance()
        val view = rtc.createPreviewView(context)
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        rtc.setupRemoteVideo(view, CommonCallManager.getInstance().getAnchorId())
    }
}
