/*
 * Wraps recommended anchors as AnchorBean entries; list stays null until set.
 */
package com.net.httpworker.entity;

import com.net.httpworker.entity.anchor.AnchorBean;

import java.util.List;

/** Payload of the say-hi recommendation endpoints. */
public class SayHiData {
    private List<AnchorBean> list;

    public List<AnchorBean> getList() { return list; }
    public void setList(List<AnchorBean> list) { this.list = list; }
}
