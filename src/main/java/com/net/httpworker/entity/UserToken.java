package com.net.httpworker.entity;

/** Payload of /v1/user/token; the app reads no fields of it yet. */
public class UserToken {
}
