package io.agora.rtc;

/** Stand-in for Agora's engine event handler: the stand-in engine reports only that a channel was joined. */
public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }
}
