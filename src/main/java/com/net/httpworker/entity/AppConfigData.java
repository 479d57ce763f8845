package com.net.httpworker.entity;

/**
 * Payload of /v1/config: app-wide config; agora is the RTM app key, official_id the official account and
 * service_uid the customer-service account.
 */
public class AppConfigData {
    private String agora;
    private String official_id;
    private String service_uid;

    public String getAgora() { return agora; }
    public void setAgora(String agora) { this.agora = agora; }
    public String getOfficial_id() { return official_id; }
    public void setOfficial_id(String official_id) { this.official_id = official_id; }
    public String getService_uid() { return service_uid; }
    public void setService_uid(String service_uid) { this.service_uid = service_uid; }
}
