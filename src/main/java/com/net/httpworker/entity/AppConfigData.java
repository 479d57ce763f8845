package com.net.httpworker.entity;

/**
 * Payload of /v1/config: app-wide config; agora is the RTM app key, official_id the official account and
 * service_uid the customer-service account; info_dialog the album tip's text, matching_rotation_word and
 * matching_bottom_word the match pages' lines (JSON lists as text).
 */
public class AppConfigData {
    private String agora;
    private String official_id;
    private String service_uid;
    private String info_dialog;
    private String matching_rotation_word;
    private String matching_bottom_word;

    public String getAgora() { return agora; }
    public void setAgora(String agora) { this.agora = agora; }
    public String getOfficial_id() { return official_id; }
    public void setOfficial_id(String official_id) { this.official_id = official_id; }
    public String getService_uid() { return service_uid; }
    public void setService_uid(String service_uid) { this.service_uid = service_uid; }
    public String getInfo_dialog() { return info_dialog; }
    public String getMatching_rotation_word() { return matching_rotation_word; }
    public String getMatching_bottom_word() { return matching_bottom_word; }
}
