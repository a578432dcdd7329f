/*
 * Abstract base for banner listeners that redeclares six of the interface callbacks as abstract
 * without giving them bodies, so it supplies no default behaviour. onAdStartLoad is not
 * redeclared, but because it is inherited without an implementation it stays abstract too. A
 * concrete subclass must therefore implement all seven callbacks.
 */
package com.meltato.sdk.common.sdk_ads.listener;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no fields or state of its own.
 */
public abstract class BannerEventListenerAdapter implements BannerEventListener {
    @Override
    public abstract void onAdImpression(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);

    @Override
    public abstract void onAdBannerOpened(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);

    @Override
    public abstract void onAdBannerClicked(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);

    @Override
    public abstract void onAdBannerLoaded(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);

    @Override
    public abstract void onAdBannerFailed(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);

    @Override
    public abstract void onAdBannerClose(@NotNull String adId, @NotNull String adType, @NotNull String screenName, @NotNull AdsScriptName script);

}
