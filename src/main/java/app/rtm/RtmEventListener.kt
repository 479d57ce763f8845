/*
 * Receives incoming RTM messages, connection and disconnection events, and token expiry.
 */
package app.rtm

import io.agora.rtm.RtmMessage

interface RtmEventListener {
    fun onMessageReceived(message: RtmMessage)
    fun onConnected()
    fun onDisconnected()
    fun onTokenExpired()
}
