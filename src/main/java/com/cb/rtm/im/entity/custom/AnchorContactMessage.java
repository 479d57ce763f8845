package com.cb.rtm.im.entity.custom;

/** The anchor's blurred contact card (msg_type 19); icon is what unlocks it: 1 VIP, 2 coins, 3 card, 4 ad. */
public class AnchorContactMessage extends BlurMessage {
    private Integer icon;

    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
}
