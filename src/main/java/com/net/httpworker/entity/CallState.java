package com.net.httpworker.entity;

/** Payload of /v2/call/check; the app reads none of its fields. */
public class CallState {
}
