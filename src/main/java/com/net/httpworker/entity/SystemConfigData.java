package com.net.httpworker.entity;

/** Payload of /v1/user/system_setting; the app reads none of its fields. */
public class SystemConfigData {
}
