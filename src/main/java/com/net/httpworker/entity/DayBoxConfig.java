package com.net.httpworker.entity;

/** Payload of /v1/user/task/box_config (daily box switch); the app reads no fields of it yet. */
public class DayBoxConfig {
}
