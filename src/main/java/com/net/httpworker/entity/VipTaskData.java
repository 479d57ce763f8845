package com.net.httpworker.entity;

/** Payload of /v1/user/task/vip; the app reads no fields of it yet. */
public class VipTaskData {
}
