package com.net.httpworker.entity;

/** Payload of the /v1/payment/query endpoints; the app reads no fields of it yet. */
public class PayResult {
}
