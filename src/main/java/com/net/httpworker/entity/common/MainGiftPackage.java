package com.net.httpworker.entity.common;

/** Payload of /v1/index/icon; the app reads none of its fields. */
public class MainGiftPackage {
}
