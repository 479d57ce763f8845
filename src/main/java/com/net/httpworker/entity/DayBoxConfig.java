/*
 * Holds the daily box's two second counts, left_seconds and total_seconds. Both are long fields
 * with getters and setters, and each stays 0 until set.
 */
package com.net.httpworker.entity;

/** Payload of /v1/user/task/box_config (daily box switch). */
public class DayBoxConfig {
    private long left_seconds;
    private long total_seconds;

    public long getLeft_seconds() { return left_seconds; }
    public void setLeft_seconds(long left_seconds) { this.left_seconds = left_seconds; }
    public long getTotal_seconds() { return total_seconds; }
    public void setTotal_seconds(long total_seconds) { this.total_seconds = total_seconds; }
}
