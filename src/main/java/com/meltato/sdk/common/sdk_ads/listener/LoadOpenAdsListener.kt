package com.meltato.sdk.common.sdk_ads.listener

/**
 * Result of an open-ad load. isErrorShowLoadAds is true when the failure came from the show side
 * (an ad is already loaded or showing), false for a real load failure.
 */
interface LoadOpenAdsListener {
    fun onAdsLoaded()
    fun onAdsLoadFail(isErrorShowLoadAds: Boolean)
}
