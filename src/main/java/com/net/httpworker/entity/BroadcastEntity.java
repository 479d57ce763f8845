package com.net.httpworker.entity;

/** Payload of /v1/user/broadcast/list; the app reads no fields of it yet. */
public class BroadcastEntity {
}
