package com.net.httpworker.entity;

/** Payload of /v1/user/levels/config; the app reads none of its fields. */
public class LevelData {
}
