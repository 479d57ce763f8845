/*
 * Carries the coin count returned when the daily box is opened.
 */
package com.net.httpworker.entity;

/** Payload of /v1/user/task/open_box. */
public class DayBoxData {
    private int coins;

    public int getCoins() { return coins; }
    public void setCoins(int coins) { this.coins = coins; }
}
