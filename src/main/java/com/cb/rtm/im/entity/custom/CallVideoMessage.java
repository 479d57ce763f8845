/*
 * Holds the story that a missed-call video card points at, as plain fields with getters and
 * setters. It extends CustomMessage directly, so it keeps story_id, story_group_id, number_id and
 * story_type itself, not through BlurMessage, and it has no blurred flag.
 */
package com.cb.rtm.im.entity.custom;

import chat.CustomMessage;

/** The anchor's missed-call video card (msg_type 12). */
public class CallVideoMessage extends CustomMessage {
    /**
     * The icon is kept as given; nothing here maps it to a name.
     */
    private Integer icon;
    private String story_id;
    private String story_group_id;
    private String number_id;
    private String story_type;
    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
    public String getStory_id() { return story_id; }
    public void setStory_id(String story_id) { this.story_id = story_id; }
    public String getStory_group_id() { return story_group_id; }
    public void setStory_group_id(String story_group_id) { this.story_group_id = story_group_id; }
    public String getNumber_id() { return number_id; }
    public void setNumber_id(String number_id) { this.number_id = number_id; }
    public String getStory_type() { return story_type; }
    public void setStory_type(String story_type) { this.story_type = story_type; }
}
