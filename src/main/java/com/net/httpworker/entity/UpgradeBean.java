package com.net.httpworker.entity;

/** Payload of /v1/user/transfer_info; the app reads no fields of it yet. */
public class UpgradeBean {
}
