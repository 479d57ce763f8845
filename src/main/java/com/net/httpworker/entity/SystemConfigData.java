package com.net.httpworker.entity;

/** Payload of /v1/user/system_setting; the app reads no fields of it yet. */
public class SystemConfigData {
}
