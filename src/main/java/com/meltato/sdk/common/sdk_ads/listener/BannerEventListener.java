/*
 * Callback contract for banner ad lifecycle events. Each of its seven methods reports one stage:
 * load start, impression, open, click, load success, failure or close. Every call carries the same
 * four arguments, naming the ad, its type, the screen it sits on and the script it belongs to.
 */
package com.meltato.sdk.common.sdk_ads.listener;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName;

import org.jetbrains.annotations.NotNull;

public interface BannerEventListener {
    void onAdStartLoad(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);
    void onAdImpression(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);
    void onAdBannerOpened(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);
    void onAdBannerClicked(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);
    void onAdBannerLoaded(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);
    /**
     * Failure carries no error detail; the implementer receives only the same identifying
     * arguments as the other callbacks.
     */
    void onAdBannerFailed(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);
    void onAdBannerClose(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);
}
