package com.cb.rtm.im.entity.custom;

/** A blurred text (msg_type 16); icon is what unlocks it: 1 VIP, 2 coins, 3 card, 4 ad. */
public class BlurTextMessage extends BlurMessage {
    private Integer icon;

    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
}
