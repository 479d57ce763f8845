package com.net.httpworker.entity;

/** One country or language filter of the feed. */
public class CountryBean {
    private String code;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
