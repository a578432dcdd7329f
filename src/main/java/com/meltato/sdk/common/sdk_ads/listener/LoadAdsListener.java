/*
 * Callback contract for non-banner ad loading and display, reporting start, load success, load
 * failure, show failure and dismissal. Calls carry only the ad id, type and screen name, with no
 * script argument.
 */
package com.meltato.sdk.common.sdk_ads.listener;

import org.jetbrains.annotations.NotNull;

public interface LoadAdsListener {
    void onAdStartLoad(@NotNull String adId, @NotNull String adType, @NotNull String screenName);
    void onAdShowFailed(@NotNull String adId, @NotNull String adType, @NotNull String screenName);
    void onAdLoaded(@NotNull String adId, @NotNull String adType, @NotNull String screenName);
    void onAdFailed(@NotNull String adId, @NotNull String adType, @NotNull String screenName);
    void onAdDismiss(@NotNull String adId, @NotNull String adType, @NotNull String screenName);
}
