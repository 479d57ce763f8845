package com.net.httpworker.entity;

/** Payload of /v1/user/card/list_order (the user's video history); total is the record count. */
public class PlayHistoryEntity {
    private int total;

    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
}
