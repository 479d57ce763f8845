package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** A voice message (msg_type 3): the recorded file, its URL once uploaded, its length in seconds. */
public class AudioMessage extends CustomMessage {
    private String file_path;
    private String media_url;
    private long audio_duration;
    public String getFile_path() { return file_path; }
    public void setFile_path(String file_path) { this.file_path = file_path; }
    public String getMedia_url() { return media_url; }
    public void setMedia_url(String media_url) { this.media_url = media_url; }
    public long getAudio_duration() { return audio_duration; }
    public void setAudio_duration(long audio_duration) { this.audio_duration = audio_duration; }

    @Override
    public String digest() { return "[Voice]"; }
}
