package com.net.httpworker.entity;

/** Payload of /v1/index/show (sign-in config); the app reads none of its fields. */
public class SignInConfig {
}
