package com.net.httpworker.entity;

/** Payload of the /v1/payment/product endpoints; the app reads no fields of it yet. */
public class ProductData {
}
