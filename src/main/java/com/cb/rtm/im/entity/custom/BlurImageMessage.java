package com.cb.rtm.im.entity.custom;

/** A blurred picture (msg_type 17); icon is what unlocks it: 1 VIP, 2 coins, 3 card, 4 ad. */
public class BlurImageMessage extends BlurMessage {
    private Integer icon;
    private String photo_id;

    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
    public String getPhoto_id() { return photo_id; }
}
