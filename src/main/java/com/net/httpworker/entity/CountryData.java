package com.net.httpworker.entity;

/** Payload of /v1/index/languages (feed countries and languages); no fields read yet. */
public class CountryData {
}
