package com.net.httpworker.entity;

import java.util.List;

/** Payload of /v1/gifts/demandList: the gifts the user can send. */
public class GiftsData {
    private List<GiftsBean> list;

    public List<GiftsBean> getList() { return list; }
    public void setList(List<GiftsBean> list) { this.list = list; }
}
