package com.net.httpworker.entity;

/** Payload of /v1/user/levels/config; the app reads no fields of it yet. */
public class LevelData {
}
