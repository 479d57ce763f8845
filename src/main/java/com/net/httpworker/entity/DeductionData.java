package com.net.httpworker.entity;

/** Payload of /v2/call/income; the app reads no fields of it yet. */
public class DeductionData {
}
