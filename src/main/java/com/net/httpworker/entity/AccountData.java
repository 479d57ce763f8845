package com.net.httpworker.entity;

/** Payload of /v1/user/account: the user's coin balance. */
public class AccountData {
    private int diamonds;

    public int getDiamonds() { return diamonds; }
    public void setDiamonds(int diamonds) { this.diamonds = diamonds; }
}
