/*
 * Holds one intimate-friend entry as plain fields with a getter and setter each. No method
 * computes or checks anything, so every value is whatever was last set, or the Java default (0,
 * false or null) when nothing set it. IntimateFriendData gathers these entries in its list.
 */
package com.net.httpworker.entity;

/** One intimate friend (anchor) in the friend list; online is 2 busy, 3 online, else offline. */
public class IntimateFriend {
    private int anchor_id;
    private String anchor_avatar;
    private String nickname;
    private String country_img;
    /**
     * An int code here, while NewFriendBean keeps online as text, so checks on this class compare
     * numbers, e.g. getOnline() == 3.
     */
    private int online;
    /**
     * intimate_value and intimate_levels are set separately; nothing here derives the level from
     * the value, so each must be filled on its own.
     */
    private int intimate_value;
    private int intimate_levels;
    private boolean is_subscribe;

    public int getAnchor_id() { return anchor_id; }
    public void setAnchor_id(int anchor_id) { this.anchor_id = anchor_id; }
    public String getAnchor_avatar() { return anchor_avatar; }
    public void setAnchor_avatar(String anchor_avatar) { this.anchor_avatar = anchor_avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getCountry_img() { return country_img; }
    public void setCountry_img(String country_img) { this.country_img = country_img; }
    public int getOnline() { return online; }
    public void setOnline(int online) { this.online = online; }
    public int getIntimate_value() { return intimate_value; }
    public void setIntimate_value(int intimate_value) { this.intimate_value = intimate_value; }
    public int getIntimate_levels() { return intimate_levels; }
    public void setIntimate_levels(int intimate_levels) { this.intimate_levels = intimate_levels; }
    /**
     * Returns false when nothing set the flag, so an entry without it reads as not subscribed.
     */
    public boolean getIs_subscribe() { return is_subscribe; }
    public void setIs_subscribe(boolean is_subscribe) { this.is_subscribe = is_subscribe; }
}
