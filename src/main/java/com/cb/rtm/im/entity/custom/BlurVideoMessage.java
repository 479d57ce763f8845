package com.cb.rtm.im.entity.custom;

/** A blurred video (msg_type 18); icon is what unlocks it: 1 VIP, 2 coins, 3 card, 4 ad. */
public class BlurVideoMessage extends BlurMessage {
    private Integer icon;
    private Integer video_id;
    private String content;

    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
    public Integer getVideo_id() { return video_id; }
    public String getContent() { return content; }
}
