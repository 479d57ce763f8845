package com.net.httpworker.entity;

/** Payload of the /v1/payment/query endpoints: whether the order is paid (1) or not (0). */
public class PayResult {
    private int status;

    public int getStatus() { return status; }
}
