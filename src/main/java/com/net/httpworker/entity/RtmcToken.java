package com.net.httpworker.entity;

/** Payload of /v1/token/rtm: the token for the IM (RTM) login. */
public class RtmcToken {
    private String rtm;

    public String getRtm() { return rtm; }
    public void setRtm(String rtm) { this.rtm = rtm; }
}
