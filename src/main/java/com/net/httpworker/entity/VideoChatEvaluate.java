package com.net.httpworker.entity;

/** Payload of /v1/profile/mark/config (call rating options); the app reads none of its fields. */
public class VideoChatEvaluate {
}
