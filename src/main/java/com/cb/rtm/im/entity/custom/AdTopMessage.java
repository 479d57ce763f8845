package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** The message of the ad-top account (msg_type 20): a title, a text and the pop code its row opens. */
public class AdTopMessage extends CustomMessage {
    private String title;
    private String content;
    private Integer code;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Integer getCode() { return code; }
    public void setCode(Integer code) { this.code = code; }

    @Override
    public String digest() {
        return content == null ? "" : content;
    }
}
