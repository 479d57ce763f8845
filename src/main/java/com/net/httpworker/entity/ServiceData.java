package com.net.httpworker.entity;

/** Payload of /v1/config/help; the app reads no fields of it yet. */
public class ServiceData {
}
