package com.net.httpworker.entity;

/** Payload of /v1/user/ad/view; the app reads no fields of it yet. */
public class AdsViewData {
}
