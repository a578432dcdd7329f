/*
 * Logs open ad show events and, on dismiss or show failure, runs and then clears the pending
 * full-ad and splash dismiss actions so each one fires once.
 */
package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

class InitOpenAdsShowListener(private val configAds: ConfigAds) : ShowOpenAdsListener {
    override fun onAdsShowed() {
        LoggerAds.d("ConfigAds_ getData open ads: onAdsShowed")
    }

    override fun onAdsDismiss() {
        LoggerAds.d("ConfigAds_ getData open ads: onAdsDismiss")
        // Only a real dismissal stamps the open ad show time; a show failure leaves it unchanged.
        configAds.mLastTimeShowOpenAds = System.currentTimeMillis()
        configAds.onFullAdsDismiss?.action?.invoke()
        configAds.onFullAdsDismiss = null
        configAds.onSplashAdsDismiss?.action?.invoke()
        configAds.onSplashAdsDismiss = null
    }

    override fun onAdsShowFail() {
        LoggerAds.d("ConfigAds_ getData open ads: onAdsShowFail")
        configAds.onFullAdsDismiss?.action?.invoke()
        configAds.onFullAdsDismiss = null
        configAds.onSplashAdsDismiss?.action?.invoke()
        configAds.onSplashAdsDismiss = null
    }
}
