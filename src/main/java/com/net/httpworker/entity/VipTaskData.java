package com.net.httpworker.entity;

/** Payload of /v1/user/task/vip; the app reads none of its fields. */
public class VipTaskData {
}
