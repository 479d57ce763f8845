package com.net.httpworker.entity;

/** Payload of /v1/message/upload: the URL of the file uploaded. */
public class UploadData {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
