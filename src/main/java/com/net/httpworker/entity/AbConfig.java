package com.net.httpworker.entity;

/** Payload of /v1/user/ab/config (A/B test switches); the app reads no fields of it yet. */
public class AbConfig {
}
