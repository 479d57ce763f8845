package com.net.httpworker.entity.anchor;

import java.util.List;

/** Payload of /v1/user/profile/marks: the comments on an anchor. */
public class AnchorCommentEntity {
    private List<Comment> list;

    public List<Comment> getList() { return list; }
    public void setList(List<Comment> list) { this.list = list; }

    /** One comment: who wrote it and what. */
    public static class Comment {
        private String nickname;
        private String content;

        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
