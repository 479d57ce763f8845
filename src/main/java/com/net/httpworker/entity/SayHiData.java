package com.net.httpworker.entity;

/** Payload of the say-hi recommendation endpoints; the app reads no fields of it yet. */
public class SayHiData {
}
