package com.net.httpworker.entity;

/** Payload of v2/call/invited and v2/call/accept: the call's channel. */
public class CallBaseInfo {
    private String channel;

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
}
