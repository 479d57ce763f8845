package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** The anchor's receipt of a gift (msg_type 15): the id of the gift message it answers. */
public class AnchorReceivedGiftMessage extends CustomMessage {
    private String receive_message_id;

    public String getReceive_message_id() { return receive_message_id; }
    public void setReceive_message_id(String receive_message_id) { this.receive_message_id = receive_message_id; }
}
