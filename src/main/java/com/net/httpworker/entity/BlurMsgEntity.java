package com.net.httpworker.entity;

import java.util.ArrayList;

/** Payload of the chat card endpoints: the unlocked card_type ("img", "video", "message", "contact_info") and videos. */
public class BlurMsgEntity {
    private String card_type;
    private ArrayList<BlurMsgVideoEntity> list;

    public String getCard_type() { return card_type; }
    public void setCard_type(String card_type) { this.card_type = card_type; }
    public ArrayList<BlurMsgVideoEntity> getList() { return list; }
    public void setList(ArrayList<BlurMsgVideoEntity> list) { this.list = list; }
}
