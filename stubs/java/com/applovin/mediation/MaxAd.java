// Stand-in for the AppLovin MAX SDK (not served on Maven Central): a loaded MAX ad. Its revenue
// is the stand-in's fixed impression value (REVENUE_USD).
package com.applovin.mediation;

public class MaxAd {
    public static final double REVENUE_USD = 0.0015;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;

    public MaxAd(String adUnitId, MaxAdFormat format, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public double getRevenue() {
        return REVENUE_USD;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format.getLabel() + "}";
    }
}
