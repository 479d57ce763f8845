package com.net.httpworker.entity.ad;

/** Payload of /v1/user/ad/viewConfig: ads watched (counts) of total_counts, coins per round; code 8504 hands over to that dialog. */
public class ViewConfig {
    private int code;
    private int counts;
    private int total_counts;
    private int coins;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public int getCounts() { return counts; }
    public void setCounts(int counts) { this.counts = counts; }
    public int getTotal_counts() { return total_counts; }
    public void setTotal_counts(int total_counts) { this.total_counts = total_counts; }
    public int getCoins() { return coins; }
    public void setCoins(int coins) { this.coins = coins; }
}
