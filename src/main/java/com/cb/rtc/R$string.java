/*
 * Holds the integer resource ID of the app_name string; instances cannot be created.
 */
package com.cb.rtc;

public final class R$string {
    public static final int app_name = 2131951766;

    private R$string() {
    }
}
