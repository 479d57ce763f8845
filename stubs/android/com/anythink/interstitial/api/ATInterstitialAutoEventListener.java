package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the AnyThink ad SDK (not on a served registry): events of a shown interstitial. */
public abstract class ATInterstitialAutoEventListener {
    public void onInterstitialAdVideoStart(ATAdInfo entity) {}
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {}
    public void onInterstitialAdVideoError(AdError error) {}
    public void onInterstitialAdClicked(ATAdInfo entity) {}
    public void onInterstitialAdShow(ATAdInfo entity) {}
    public void onInterstitialAdClose(ATAdInfo entity) {}
}
