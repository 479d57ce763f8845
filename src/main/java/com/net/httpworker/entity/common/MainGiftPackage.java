package com.net.httpworker.entity.common;

/** Payload of /v1/index/icon; the app reads no fields of it yet. */
public class MainGiftPackage {
}
