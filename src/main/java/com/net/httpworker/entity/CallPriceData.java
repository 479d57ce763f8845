package com.net.httpworker.entity;

/** Payload of v2/call/price_config: an anchor's call price (diamonds a minute). */
public class CallPriceData {
    private int price;

    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
}
