/*
 * Records where a payment started, as ten String fields that all stay null until set. The app
 * keeps one current instance in payEventValue, which is volatile, so a new reference assigned on
 * one thread is seen by the next read on another. Setting every field on a fresh PayEvent and then
 * assigning it there publishes the whole event at once. Calling setters on the shared instance
 * gives readers no such guarantee.
 */
package com.net.httpworker.entity;

/** Where the next payment comes from (page, anchor, story message); kept in payEventValue for the store's reports. */
public class PayEvent {
    private String order_source;
    /**
     * Ids are kept as text even when numeric, so a numeric id must be turned into a String, e.g.
     * 123 becomes "123", before it is set here.
     */
    private String anchor_id;
    private String anchor_type;
    /**
     * story_id, story_group_id and story_type describe a story-message source together; nothing
     * here checks that they are set as a group.
     */
    private String story_id;
    private String story_group_id;
    private String story_type;
    private String number_id;
    private String msg_flag;
    private String photo_id;
    private String video_id;

    public String getOrder_source() { return order_source; }
    public void setOrder_source(String order_source) { this.order_source = order_source; }
    public String getAnchor_id() { return anchor_id; }
    public void setAnchor_id(String anchor_id) { this.anchor_id = anchor_id; }
    public String getAnchor_type() { return anchor_type; }
    public void setAnchor_type(String anchor_type) { this.anchor_type = anchor_type; }
    public String getStory_id() { return story_id; }
    public void setStory_id(String story_id) { this.story_id = story_id; }
    public String getStory_group_id() { return story_group_id; }
    public void setStory_group_id(String story_group_id) { this.story_group_id = story_group_id; }
    public String getStory_type() { return story_type; }
    public void setStory_type(String story_type) { this.story_type = story_type; }
    public String getNumber_id() { return number_id; }
    public void setNumber_id(String number_id) { this.number_id = number_id; }
    public String getMsg_flag() { return msg_flag; }
    public void setMsg_flag(String msg_flag) { this.msg_flag = msg_flag; }
    public String getPhoto_id() { return photo_id; }
    public void setPhoto_id(String photo_id) { this.photo_id = photo_id; }
    public String getVideo_id() { return video_id; }
    public void setVideo_id(String video_id) { this.video_id = video_id; }
}
