package com.net.httpworker.entity;

/** Payload of /v1/profile/mark/config (call rating options); the app reads no fields of it yet. */
public class VideoChatEvaluate {
}
