package com.net.httpworker.entity;

import java.util.List;

/** Payload of /v1/user/intimacy_explain: the free-chat task state ("doing") and its task steps. */
public class IntimacyExplain {
    private String free_message;
    private List<DetailInfo> detail_info;

    public String getFree_message() { return free_message; }
    public void setFree_message(String free_message) { this.free_message = free_message; }
    public List<DetailInfo> getDetail_info() { return detail_info; }
    public void setDetail_info(List<DetailInfo> detail_info) { this.detail_info = detail_info; }

    /** One task step: doing_count done out of count (message, call, gift in that order). */
    public static class DetailInfo {
        private int doing_count;
        private int count;

        public int getDoing_count() { return doing_count; }
        public void setDoing_count(int doing_count) { this.doing_count = doing_count; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }
}
