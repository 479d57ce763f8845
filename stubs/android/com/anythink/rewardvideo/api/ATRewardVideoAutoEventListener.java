package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the AnyThink ad SDK (not on a served registry): events of a shown reward video. */
public abstract class ATRewardVideoAutoEventListener {
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {}
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {}
    public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {}
    public void onRewardedVideoAdClosed(ATAdInfo entity) {}
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {}
    public void onReward(ATAdInfo entity) {}
}
