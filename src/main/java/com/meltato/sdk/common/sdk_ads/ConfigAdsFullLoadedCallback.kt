/*
 * Runs when a full-screen ad loads: marks ConfigAds as loaded and no longer loading, then cancels
 * the load timer.
 */
package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

internal class ConfigAdsFullLoadedCallback(private val configAds: ConfigAds) : () -> Unit {
    override fun invoke() {
        configAds.mIsFullADsLoading = false
        configAds.mFullAdsLoaded = true
        configAds.mTimerLoadAds?.cancel()
        LoggerAds.d("ConfigAds_ getData loadFullAds onAdLoaded, other")
    }
}
