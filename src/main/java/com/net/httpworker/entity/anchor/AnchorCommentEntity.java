package com.net.httpworker.entity.anchor;

/** Payload of /v1/user/profile/marks (comments on an anchor); the app reads no fields of it yet. */
public class AnchorCommentEntity {
}
