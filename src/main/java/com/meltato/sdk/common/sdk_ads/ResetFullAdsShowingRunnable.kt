/*
 * When run, sets mIsFullAdsShowingAds on the shared ConfigAds to false.
 */
package com.meltato.sdk.common.sdk_ads

class ResetFullAdsShowingRunnable(private val ads: ConfigAds) : Runnable {
    override fun run() {
        ads.mIsFullAdsShowingAds = false
    }
}
