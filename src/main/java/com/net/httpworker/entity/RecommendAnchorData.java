package com.net.httpworker.entity;

/** Payload of /v1/anchor/list/close_call; the app reads none of its fields. */
public class RecommendAnchorData {
}
