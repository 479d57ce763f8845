package com.net.httpworker.entity;

/** Payload of /v1/payment/pay: the order the billing client pays. */
public class PayOrderData {
    private String order_no;

    public String getOrder_no() { return order_no; }
}
