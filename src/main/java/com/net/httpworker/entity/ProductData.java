package com.net.httpworker.entity;

import java.util.List;

/** Payload of the /v1/payment/product endpoints: the products offered. */
public class ProductData {
    private List<Product> list;

    public List<Product> getList() { return list; }
}
