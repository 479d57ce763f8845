package com.net.httpworker.entity;

import com.net.httpworker.entity.anchor.AnchorBean;

import java.util.List;

/** Payload of the anchor list endpoints (list v3/v4, list_card, block list, my constellation list). */
public class AnchorListData {
    private List<AnchorBean> list;
    private boolean is_recommend;

    public List<AnchorBean> getList() { return list; }
    public void setList(List<AnchorBean> list) { this.list = list; }
    public boolean isIs_recommend() { return is_recommend; }
    public void setIs_recommend(boolean is_recommend) { this.is_recommend = is_recommend; }
}
