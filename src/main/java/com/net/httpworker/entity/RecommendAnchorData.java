package com.net.httpworker.entity;

/** Payload of /v1/anchor/list/close_call; the app reads no fields of it yet. */
public class RecommendAnchorData {
}
