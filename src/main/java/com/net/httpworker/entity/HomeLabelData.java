package com.net.httpworker.entity;

/** Payload of /v1/index/labels; the app reads no fields of it yet. */
public class HomeLabelData {
}
