package io.agora.rtm;

/** Stand-in for Agora RTM's RtmClientListener (part of the RTM stand-in, see RtmClient): the called members. */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
