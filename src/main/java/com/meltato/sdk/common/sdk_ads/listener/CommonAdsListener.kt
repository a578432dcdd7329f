package com.meltato.sdk.common.sdk_ads.listener

/**
 * Told whether a requested full-screen ad was shown or could not be shown.
 */
interface CommonAdsListener {
    fun onAdsShowFail()
    fun onAdsShowed()
}
