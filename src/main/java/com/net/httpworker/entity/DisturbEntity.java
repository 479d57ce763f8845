package com.net.httpworker.entity;

/** Payload of the message do-not-disturb switch endpoints; the app reads no fields of it yet. */
public class DisturbEntity {
}
