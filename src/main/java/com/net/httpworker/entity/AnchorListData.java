package com.net.httpworker.entity;

/** Payload of the anchor list endpoints (list v3/v4, list_card, block list, my constellation list); no fields read yet. */
public class AnchorListData {
}
