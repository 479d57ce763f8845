package com.net.httpworker.entity;

/** Payload of v2/call/matching/info; the app reads none of its fields. */
public class MatchingInfoData {
}
