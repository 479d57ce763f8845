package com.net.httpworker.entity;

/** Payload of /v1/user/token; the app reads none of its fields. */
public class UserToken {
}
