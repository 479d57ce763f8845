package com.net.httpworker.entity;

import com.net.httpworker.entity.anchor.AnchorBean;

import java.util.List;

/** Payload of the anchor list endpoints (list v3/v4, list_card, block list, my constellation list): the anchors. */
public class AnchorListData {
    private List<AnchorBean> list;

    public List<AnchorBean> getList() { return list; }
    public void setList(List<AnchorBean> list) { this.list = list; }
}
