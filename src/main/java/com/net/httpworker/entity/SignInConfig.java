package com.net.httpworker.entity;

/** Payload of /v1/index/show (sign-in config); the app reads no fields of it yet. */
public class SignInConfig {
}
