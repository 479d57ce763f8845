package com.net.httpworker.entity;

import java.util.List;

/** Payload of /v1/user/card/list_order (the user's video history); total is the record count, list the records of the page. */
public class PlayHistoryEntity {
    private int total;
    private List<HistoryRecord> list;

    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public List<HistoryRecord> getList() { return list; }
    public void setList(List<HistoryRecord> list) { this.list = list; }
}
