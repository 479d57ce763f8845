package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** What the blurred cards (text, picture, video, the anchor's contact) have in common: their story and whether they are still blurred. */
public abstract class BlurMessage extends CustomMessage {
    private String story_id;
    private String story_group_id;
    private String number_id;
    private String story_type;
    private boolean is_blur = true;

    public String getStory_id() { return story_id; }
    public String getStory_group_id() { return story_group_id; }
    public String getNumber_id() { return number_id; }
    public String getStory_type() { return story_type; }
    public boolean is_blur() { return is_blur; }
    public void set_blur(boolean blur) { this.is_blur = blur; }

    /** What unlocks it, as analytics names it: 1 vip, 2 coins, 3 card, 4 ad. */
    public String getMsgFlag(Integer icon) {
        if (icon == null) return "";
        switch (icon) {
            case 1: return "vip";
            case 2: return "coins";
            case 3: return "card";
            case 4: return "ad";
            default: return "";
        }
    }
}
