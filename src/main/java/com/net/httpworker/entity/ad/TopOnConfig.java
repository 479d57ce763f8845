package com.net.httpworker.entity.ad;

import java.util.List;

/** Payload of /v1/user/ad/adminConfig: the ad unit ids. */
public class TopOnConfig {
    private List<String> reward_ids;
    private List<String> interstitial_ids;

    public List<String> getReward_ids() { return reward_ids; }
    public List<String> getInterstitial_ids() { return interstitial_ids; }
}
