package com.net.httpworker.entity;

/** Payload of /v1/user/ab/config (A/B test switches); the app reads none of its fields. */
public class AbConfig {
}
