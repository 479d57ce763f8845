package com.net.httpworker.entity;

/** Payload of /v1/index/up; the app reads none of its fields. */
public class UPInfo {
}
