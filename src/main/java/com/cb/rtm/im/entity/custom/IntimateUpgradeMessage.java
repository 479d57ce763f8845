package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** The anchor's ask for a gift at an intimacy level (msg_type 13); is_send turns true once the user sent it. */
public class IntimateUpgradeMessage extends CustomMessage {
    public int id;
    public String name;
    public int count;
    public int price;
    private boolean is_send;

    public boolean is_send() { return is_send; }
    public void set_send(boolean send) { this.is_send = send; }
}
