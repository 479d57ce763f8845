package com.net.httpworker.entity;

/** Payload of /v1/user/block/check; uid is filled in by the app with the checked user's id. */
public class Block {
    private boolean block;
    private String uid;

    public boolean getBlock() { return block; }
    public void setBlock(boolean block) { this.block = block; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
