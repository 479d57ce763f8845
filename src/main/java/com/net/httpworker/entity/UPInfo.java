package com.net.httpworker.entity;

/** Payload of /v1/index/up; the app reads no fields of it yet. */
public class UPInfo {
}
