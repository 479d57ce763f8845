package com.net.httpworker.entity;

import java.util.List;

/** Payload of the say-hi recommendation endpoints. */
public class SayHiData {
    private List<com.net.httpworker.entity.anchor.AnchorBean> list;

    public List<com.net.httpworker.entity.anchor.AnchorBean> getList() { return list; }
    public void setList(List<com.net.httpworker.entity.anchor.AnchorBean> list) { this.list = list; }
}
