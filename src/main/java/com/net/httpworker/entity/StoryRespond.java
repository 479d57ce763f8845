package com.net.httpworker.entity;

/** Payload of /v1/user/answer_script/v2; the app reads none of its fields. */
public class StoryRespond {
}
