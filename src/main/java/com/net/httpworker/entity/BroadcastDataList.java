package com.net.httpworker.entity;

import java.util.Collections;
import java.util.List;

/** Broadcast banners posted to the screens as a sticky event, one list per broadcast type ("gift", "box"). */
public class BroadcastDataList {
    private List<Item> gift;
    private List<Item> box;

    public List<Item> getGift() { return gift; }
    public void setGift(List<Item> gift) { this.gift = gift; }
    public List<Item> getBox() { return box; }
    public void setBox(List<Item> box) { this.box = box; }

    /** The broadcasts of one type; empty, never null, for an unknown or missing type. */
    public List<Item> getListByType(String type) {
        List<Item> list = null;
        if ("gift".equals(type)) {
            list = gift;
        } else if ("box".equals(type)) {
            list = box;
        }
        return list != null ? list : Collections.<Item>emptyList();
    }

    /** One broadcast: its text. */
    public static class Item {
        private String content;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
