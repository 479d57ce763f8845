package com.cb.rtm.im.entity.custom;

/** A voice message (msg_type 3): the recorded file (MediaMessage) and its length in seconds. */
public class AudioMessage extends MediaMessage {
    private long audio_duration;
    public long getAudio_duration() { return audio_duration; }
    public void setAudio_duration(long audio_duration) { this.audio_duration = audio_duration; }

    @Override
    public String digest() { return "[Voice]"; }
}
