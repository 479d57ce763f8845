package com.cb.rtm.im.entity.custom;


/** A gift the user sent (msg_type 14); is_receive_gift turns true when the anchor's receipt arrives. */
public class GiftSendMessage extends GiftMessage {
    private boolean is_receive_gift;

    public boolean is_receive_gift() { return is_receive_gift; }
    public void set_receive_gift(boolean receiveGift) { this.is_receive_gift = receiveGift; }
}
