// Stand-in for the AppLovin MAX SDK (not served on Maven Central): impression revenue callback.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
