/*
 * Wraps the friend entries of one reply; list stays null until set, so callers check it before
 * iterating.
 */
package com.net.httpworker.entity;

import java.util.List;

/** Payload of /v1/user/intimate_friends_list. */
public class IntimateFriendData {
    private List<IntimateFriend> list;

    public List<IntimateFriend> getList() { return list; }
    public void setList(List<IntimateFriend> list) { this.list = list; }
}
