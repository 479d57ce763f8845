package com.net.httpworker.entity;

/** Payload of /v1/message/upload; the app reads no fields of it yet. */
public class UploadData {
}
