package com.anythink.rewardvideo.api;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the AnyThink ad SDK (not on a served registry): every placement is ready, and a shown
 * reward video starts at once on its full-screen RewardVideoAdActivity, which plays it (end, reward, close).
 */
public class ATRewardVideoAutoAd {
    public static boolean isAdReady(String placementId) {
        return placementId != null;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId, "RewardedVideo");
        listener.onRewardedVideoAdPlayStart(info);
        RewardVideoAdActivity.play(activity, info, listener);
    }
}
