package com.net.httpworker.entity;

/** Payload of /v1/config: app-wide config; agora is the RTM app key. */
public class AppConfigData {
    private String agora;

    public String getAgora() { return agora; }
    public void setAgora(String agora) { this.agora = agora; }
}
