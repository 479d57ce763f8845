package com.net.httpworker.entity;

/** Profile counters of an anchor; like is the like count (null when unknown). */
public class ProfileBean {
    private Integer like;

    public Integer getLike() { return like; }
    public void setLike(Integer like) { this.like = like; }
}
