package com.net.httpworker.entity;

/**
 * Holds the app's current PayEvent. A Java class (not a Kotlin file facade) because Kotlin call
 * sites name it as PayEventKt, and Kotlin cannot see file facades; PayEventValue.kt wraps it.
 */
public final class PayEventKt {
    private static volatile PayEvent payEventValue = new PayEvent();

    private PayEventKt() {
    }

    public static PayEvent getPayEventValue() { return payEventValue; }

    public static void setPayEventValue(PayEvent value) { payEventValue = value; }
}
