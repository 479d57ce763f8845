package com.net.httpworker.entity;

/** Payload of v2/call/price_config (an anchor's call price); the app reads no fields of it yet. */
public class CallPriceData {
}
