package com.net.httpworker.entity;

/** Payload of /v2/call/income; the app reads none of its fields. */
public class DeductionData {
}
