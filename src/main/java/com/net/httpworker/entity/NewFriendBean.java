/*
 * One class serves both as the reply wrapper and as each entry. The outer object normally has only
 * list set, and each element has the entry fields with its own list left null. Nothing here
 * enforces that split, so code reading an entry must not expect list, and code reading the wrapper
 * must not expect the entry fields.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Payload of /v1/user/new_friends_list (list) and also one entry of that list (the other fields);
 * created_time is in seconds, online is "2" busy, "3" online, else offline.
 */
public class NewFriendBean {
    private List<NewFriendBean> list;
    private int id;
    private int anchor_id;
    private String nickname;
    private String content;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date, e.g. 60
     * becomes 60000 ms.
     */
    private long created_time;
    private String avatar;
    /**
     * Held as a String, so compare with "3".equals(online), not ==. A null value falls under
     * offline by the rule above.
     */
    private String online;

    public List<NewFriendBean> getList() { return list; }
    public void setList(List<NewFriendBean> list) { this.list = list; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getAnchor_id() { return anchor_id; }
    public void setAnchor_id(int anchor_id) { this.anchor_id = anchor_id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreated_time() { return created_time; }
    public void setCreated_time(long created_time) { this.created_time = created_time; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getOnline() { return online; }
    public void setOnline(String online) { this.online = online; }
}
