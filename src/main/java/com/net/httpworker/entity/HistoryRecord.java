/*
 * Holds one video history entry: the anchor's and video's ids, the anchor's avatar and name, like
 * and play counts, a liked flag and an extra URL. Each field is a plain value with a getter and
 * setter.
 */
package com.net.httpworker.entity;

/** One video in the user's video history; isLiked is toggled locally. */
public class HistoryRecord {
    /**
     * The ids are ints here, not Strings, so matching them against String ids elsewhere needs a
     * conversion.
     */
    private int anchor_id;
    private int video_id;
    private String avatar;
    private String nickname;
    private int like_count;
    private int play_count;
    private boolean isLiked;
    private String extra_url;

    public int getAnchor_id() { return anchor_id; }
    public void setAnchor_id(int anchor_id) { this.anchor_id = anchor_id; }
    public int getVideo_id() { return video_id; }
    public void setVideo_id(int video_id) { this.video_id = video_id; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getLike_count() { return like_count; }
    /**
     * setLiked does not change like_count, so code that toggles isLiked has to adjust the count
     * itself, for example 10 to 11 when liking.
     */
    public void setLike_count(int like_count) { this.like_count = like_count; }
    public int getPlay_count() { return play_count; }
    public void setPlay_count(int play_count) { this.play_count = play_count; }
    public boolean isLiked() { return isLiked; }
    public void setLiked(boolean liked) { this.isLiked = liked; }
    /**
     * Stays null when no extra URL is set.
     */
    public String getExtra_url() { return extra_url; }
    public void setExtra_url(String extra_url) { this.extra_url = extra_url; }
}
