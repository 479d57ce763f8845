package com.net.httpworker.entity;

/** Payload of /v1/config/help; the app reads none of its fields. */
public class ServiceData {
}
