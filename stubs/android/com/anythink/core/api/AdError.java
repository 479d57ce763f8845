package com.anythink.core.api;

/** Stand-in for the AnyThink ad SDK (not on a served registry): why an ad failed. */
public class AdError {
    public String desc;

    public AdError(String desc) {
        this.desc = desc;
    }
}
