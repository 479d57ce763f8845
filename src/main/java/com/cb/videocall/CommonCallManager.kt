package com.cb.videocall

import androidx.core.app.NotificationManagerCompat
import app.call.CallTask
import com.cb.http.model.CallModel
import com.cb.rtc.RtcManager
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.CallBaseInfo
import com.net.httpworker.entity.anchor.AnchorData
import db.AppContextHolder
import io.reactivex.disposables.Disposable

/**
 * The call in progress: whom it is with, its channel, whether it still waits for the anchor, the anchor's
 * profile (its scripted messages) and the timers of the call. One call at a time.
 */
class CommonCallManager private constructor() {
    private val callModel = CallModel()
    var callBaseInfo: CallBaseInfo? = null
    /** The screen of the call while it is open. */
    var callView: CallActivity? = null
    private var remoteId: String? = null
    private var caller = true
    private var waiting = false
    private val anchorData = HashMap<String, AnchorData>()
    private val disposableMap = HashMap<String, Disposable>()

    fun isCaller(): Boolean = caller

    fun getCallModel(): CallModel = callModel

    fun getRemoteId(): String? = remoteId

    fun getAnchorId(): Int = remoteId?.toIntOrNull() ?: 0

    /** The call's id: its channel ("" before the backend has placed it). */
    fun getCallId(): String = callBaseInfo?.channel ?: ""

    fun isWaiting(): Boolean = waiting

    /** Still ringing (true) or connected (false): the screen shows which. */
    fun setWaiting(waiting: Boolean) {
        this.waiting = waiting
        callView?.showWaiting(waiting)
    }

    fun getAnchorData(id: String?): AnchorData? = anchorData[id]

    fun putAnchorData(id: String, data: AnchorData) {
        anchorData[id] = data
    }

    fun getDisposableMap(): MutableMap<String, Disposable> = disposableMap

    /** A new call of this user to the anchor: it waits until the channel is joined. */
    fun begin(anchorId: String) {
        remoteId = anchorId
        caller = true
        callBaseInfo = null
        waiting = true
    }

    /** The backend has placed the call on its channel: joins it; once joined the call is connected. */
    fun joinChannel(info: CallBaseInfo, onJoined: () -> Unit) {
        callBaseInfo = info
        val rtc = RtcManager.getInstance()
        rtc.onJoined = { channel -> if (channel == info.channel) onJoined() }
        rtc.joinChannel(info.channel, 0)
    }

    /** Heads-up notification of the call (with ring); a tap opens the call. */
    fun showNotification() {
        CallTask(2, remoteId, this).run()
    }

    fun cancelNotification() {
        remoteId?.toIntOrNull()?.let { NotificationManagerCompat.from(AppContextHolder.instance).cancel(it) }
    }

    /** Ends the call: timers stop, the channel is left and the end is reported to the backend. */
    fun endCall(reason: String) {
        disposableMap.values.forEach { it.dispose() }
        disposableMap.clear()
        val rtc = RtcManager.getInstance()
        rtc.onJoined = null
        rtc.leaveChannel()
        callBaseInfo?.channel?.let { callModel.reportCallEnd(it, reason, !waiting) }
        cancelNotification()
        callBaseInfo = null
        callView = null
    }

    companion object {
        private var app: Any? = null
        private var manager: CommonCallManager? = null

        /** The running application's manager (a new application starts without a call). */
        @JvmStatic
        @Synchronized
        fun getInstance(): CommonCallManager {
            if (app !== AppContextHolder.instance || manager == null) {
                app = AppContextHolder.instance
                manager = CommonCallManager()
            }
            return manager!!
        }
    }
}
