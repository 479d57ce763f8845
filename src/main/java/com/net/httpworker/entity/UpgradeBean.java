package com.net.httpworker.entity;

/** Payload of /v1/user/transfer_info; the app reads none of its fields. */
public class UpgradeBean {
}
