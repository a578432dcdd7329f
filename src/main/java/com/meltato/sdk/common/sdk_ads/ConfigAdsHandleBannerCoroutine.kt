/*
 * Chooses and starts the banner-area ad for a screen. The screen's banner config comes from the
 * repository. When that config exists and UtilsAds allows loading, exactly one of three
 * placeholders inside viewGroup is made visible, the other two are hidden, and the matching loader
 * receives that placeholder and the callbacks. Any other outcome, including an exception, hides
 * the whole container and calls callbackFail.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

internal suspend fun ConfigAds.handleBannerCoroutine(
    screen: String,
    activity: Activity,
    viewGroup: ViewGroup?,
    trackingScreen: String,
    layoutType: AdsLayoutType,
    callbackFail: (() -> Unit)? = null,
    callbackDone: (() -> Unit)? = null,
) {
    try {
        val screenDto = mRepository?.getBannerDto(screen)
        // Both checks must pass, and a null repository also leaves screenDto null, which sends
        // control to the branch that hides the container.
        if (UtilsAds.checkHasLoadAds(activity) && screenDto != null) {
            val shimmerPlaceHolderNativeBanner =
                viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
            val shimmerPlaceHolderBanner =
                viewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
            val shimmerPlaceHolderNativeAds =
                viewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)
            // bannerAdsType is compared with AdsType values; for example, a NATIVE_AD match shows
            // customBanner_nativeAds instead.
            if (screenDto.bannerAdsType == AdsType.NATIVE_BANNER_AD.value) {
                shimmerPlaceHolderNativeBanner?.visibility = View.VISIBLE

                shimmerPlaceHolderBanner?.visibility = View.GONE
                shimmerPlaceHolderNativeAds?.visibility = View.GONE
                loadNativeBannerAds(
                    activity,
                    shimmerPlaceHolderNativeBanner,
                    screen,
                    trackingScreen,
                    layoutType,
                    callbackFail,
                    callbackDone,
                )
            } else if (screenDto.bannerAdsType == AdsType.NATIVE_AD.value) {
                shimmerPlaceHolderNativeAds?.visibility = View.VISIBLE

                shimmerPlaceHolderNativeBanner?.visibility = View.GONE
                shimmerPlaceHolderBanner?.visibility = View.GONE
                loadNativeAds(
                    activity,
                    shimmerPlaceHolderNativeAds,
                    screen,
                    trackingScreen,
                    layoutType,
                    callbackFail,
                    callbackDone,
                )
            } else {
                // Any bannerAdsType that matches neither native type falls through to the plain
                // banner.
                shimmerPlaceHolderBanner?.visibility = View.VISIBLE

                shimmerPlaceHolderNativeBanner?.visibility = View.GONE
                shimmerPlaceHolderNativeAds?.visibility = View.GONE
                // Unlike the two native loaders, the banner loader takes no layoutType.
                loadBannerAds(
                    activity,
                    shimmerPlaceHolderBanner,
                    screen,
                    trackingScreen,
                    callbackFail,
                    callbackDone,
                )
            }
        } else {
            viewGroup?.visibility = View.GONE
            callbackFail?.invoke()
        }
    } catch (e: java.lang.Exception) {
        // Failures from the lookup or the view setup are logged and handled like a missing config.
        LoggerAds.d(e.message.toString())
        viewGroup?.visibility = View.GONE
        callbackFail?.invoke()
    }
}
