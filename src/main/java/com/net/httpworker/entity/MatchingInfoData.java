package com.net.httpworker.entity;

/** Payload of v2/call/matching/info; the app reads no fields of it yet. */
public class MatchingInfoData {
}
