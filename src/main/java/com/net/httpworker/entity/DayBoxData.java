package com.net.httpworker.entity;

/** Payload of /v1/user/task/open_box; the app reads no fields of it yet. */
public class DayBoxData {
}
