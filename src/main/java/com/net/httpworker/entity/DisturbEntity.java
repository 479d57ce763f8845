package com.net.httpworker.entity;

/** Payload of the message do-not-disturb switch endpoints; the app reads none of its fields. */
public class DisturbEntity {
}
