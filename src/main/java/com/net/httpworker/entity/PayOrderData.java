package com.net.httpworker.entity;

/** Payload of /v1/payment/pay (the created order); the app reads no fields of it yet. */
public class PayOrderData {
}
