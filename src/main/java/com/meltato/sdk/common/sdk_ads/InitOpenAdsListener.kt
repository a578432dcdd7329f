/*
 * Handles open ad load results for the first-ad flow. A load always marks the first ad ready,
 * while the load timer is cancelled only when open ads are the configured first ad type.
 */
package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

class InitOpenAdsListener(private val configAds: ConfigAds) : LoadOpenAdsListener {
    override fun onAdsLoaded() {
        if (configAds.firstAdsType == AdsType.OPEN_AD.value) {
            configAds.mTimerLoadAds?.cancel()
        }
        configAds.mIsReadyShowFirstAds = true
        LoggerAds.d("ConfigAds_ getData open ads: onAdsLoaded")
    }

    override fun onAdsLoadFail(isErrorShowLoadAds: Boolean) {
        if (configAds.firstAdsType == AdsType.OPEN_AD.value) {
            configAds.mTimerLoadAds?.cancel()
            // Clears continueHandleShowFirstAds only when no open ad is cached and the failure did
            // not come from showing.
            if (configAds.mOpenAdsManager?.isAdAvailable() != true && !isErrorShowLoadAds) configAds.continueHandleShowFirstAds =
                false
            configAds.mIsReadyShowFirstAds = true
        }
        LoggerAds.d("ConfigAds_ getData open ads: onAdsLoadFail")
    }
}
