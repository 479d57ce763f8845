package com.net.httpworker.entity.ad;

/** Payload of /v1/user/ad/adminConfig (ad platform config); the app reads no fields of it yet. */
public class TopOnConfig {
}
