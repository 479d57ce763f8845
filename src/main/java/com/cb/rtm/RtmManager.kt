package com.cb.rtm

import android.content.Context
import android.util.Log
import app.rtm.LoginCallback
import app.rtm.LogoutCallback
import app.rtm.RtmEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmStatusCode

/** One RTM (Agora) client of the app: login, logout, and its events told to the listener as RtmEventListener's. */
class RtmManager(context: Context, appKey: String?, private val events: RtmEventListener) : RtmClientListener {
    private val client: RtmClient = RtmClient.createInstance(context, appKey, this)

    /** Logs in; the callback gets 0 or the error code. */
    fun login(token: String, userId: String, callback: ((code: Int) -> Unit)?) {
        client.login(token, userId, LoginCallback(callback, this))
    }

    fun logout(callback: ((code: Int) -> Unit)?) {
        client.logout(LogoutCallback(callback, this))
        client.release()
    }

    fun log(message: String) {
        Log.i("RtmManager", message)
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        log("connection state $state, reason $reason")
        if (state == RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED) events.onConnected() else events.onDisconnected()
    }

    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        events.onMessageReceived(message)
    }

    override fun onTokenExpired() {
        events.onTokenExpired()
    }
}
