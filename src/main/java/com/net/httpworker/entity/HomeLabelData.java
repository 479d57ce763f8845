package com.net.httpworker.entity;

/** Payload of /v1/index/labels; the app reads none of its fields. */
public class HomeLabelData {
}
