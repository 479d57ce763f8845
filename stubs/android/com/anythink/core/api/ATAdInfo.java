package com.anythink.core.api;

/** Stand-in for the AnyThink ad SDK (not on a served registry): the details of a shown ad. */
public class ATAdInfo {
    private final String placementId;
    private final String format;

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getTopOnPlacementId() { return placementId; }

    public String getTopOnAdFormat() { return format; }

    public String getNetworkName() { return "stand-in"; }

    public double getPublisherRevenue() { return 0.0; }
}
