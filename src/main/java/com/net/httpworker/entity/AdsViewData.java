package com.net.httpworker.entity;

/** Payload of /v1/user/ad/view; the app reads none of its fields. */
public class AdsViewData {
}
