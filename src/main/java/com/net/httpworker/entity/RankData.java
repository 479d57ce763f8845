/*
 * One type is both the reply wrapper, which holds the entries in list, and each entry. Entries
 * normally leave their own list null.
 */
package com.net.httpworker.entity;

import java.util.List;

/** One ranking entry (recharge list, income ranking); a reply holds the entries in list. */
public class RankData {
    private int id;
    private String nickname;
    private String avatar;
    /**
     * A long, so totals past the int limit of 2147483647 still fit.
     */
    private long value;
    private List<RankData> list;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public long getValue() { return value; }
    public void setValue(long value) { this.value = value; }
    public List<RankData> getList() { return list; }
    public void setList(List<RankData> list) { this.list = list; }
}
