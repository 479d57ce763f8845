package com.net.httpworker.entity;

/** One ranking entry (recharge list, income ranking); the app reads no fields of it yet. */
public class RankData {
}
