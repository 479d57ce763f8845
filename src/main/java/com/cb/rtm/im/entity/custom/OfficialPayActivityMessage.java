package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** The official account's first-charge card (msg_type 21): its text and the id of the first-charge product it offers. */
public class OfficialPayActivityMessage extends CustomMessage {
    private int gift_id;
    private String content;

    public int getGift_id() { return gift_id; }
    public String getContent() { return content; }

    @Override
    public String digest() {
        return content == null ? "" : content;
    }
}
