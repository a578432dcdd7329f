package com.meltato.sdk.common.sdk_ads.listener

/**
 * Show-side events of an open ad.
 */
interface ShowOpenAdsListener {
    fun onAdsShowed()
    fun onAdsDismiss()
    fun onAdsShowFail()
}
