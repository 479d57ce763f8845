package com.net.httpworker.entity;

/** Payload of /v1/user/pwd: the account id and password shown to the user. */
public class PwdData {
    private long id;
    private String pwd;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
}
