package com.anythink.interstitial.api;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the AnyThink ad SDK (not on a served registry): every placement is ready; a shown interstitial plays and closes at once. */
public class ATInterstitialAutoAd {
    public static boolean isAdReady(String placementId) {
        return placementId != null;
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId, "Interstitial");
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
        listener.onInterstitialAdVideoEnd(info);
        listener.onInterstitialAdClose(info);
    }
}
