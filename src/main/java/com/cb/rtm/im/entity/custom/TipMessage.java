package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** A local tip (msg_type 7) the chat adds when the server refuses a message because the peer takes messages from friends only (10001). */
public class TipMessage extends CustomMessage {


    @Override
    public String digest() { return ""; }
}
