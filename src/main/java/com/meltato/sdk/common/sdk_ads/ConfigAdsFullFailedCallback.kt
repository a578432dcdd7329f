/*
 * Runs when a full-screen ad fails to load: clears the loading, loaded and showing flags on the
 * shared ConfigAds and cancels its load timer.
 */
package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

internal class ConfigAdsFullFailedCallback(private val configAds: ConfigAds) : () -> Unit {
    override fun invoke() {
        configAds.mIsFullADsLoading = false
        configAds.mFullAdsLoaded = false
        configAds.mIsFullAdsShowingAds = false
        configAds.mTimerLoadAds?.cancel()
        LoggerAds.d("ConfigAds_ getData loadFullAds onAdFailed, other")
    }
}
