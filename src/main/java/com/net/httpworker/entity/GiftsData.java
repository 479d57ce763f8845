package com.net.httpworker.entity;

/** Payload of /v1/gifts/demandList; the app reads no fields of it yet. */
public class GiftsData {
}
