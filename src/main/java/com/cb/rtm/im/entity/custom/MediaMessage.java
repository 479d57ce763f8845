package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** A message that carries a file (picture, video, voice): the file on the device until uploaded, then its URL. */
public abstract class MediaMessage extends CustomMessage {
    private String file_path;
    private String media_url;
    public String getFile_path() { return file_path; }
    public void setFile_path(String file_path) { this.file_path = file_path; }
    public String getMedia_url() { return media_url; }
    public void setMedia_url(String media_url) { this.media_url = media_url; }
}
