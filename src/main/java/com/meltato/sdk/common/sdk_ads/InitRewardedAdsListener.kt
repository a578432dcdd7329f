/*
 * Handles rewarded ad events: load results are only logged, a show failure or dismissal runs the
 * matching action stored on ConfigAds, and a dismissal can start the next load.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.listener.LoadAdsListener
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

class InitRewardedAdsListener(
    private val configAds: ConfigAds,
    private val activity: Activity,
) : LoadAdsListener {
    override fun onAdStartLoad(param: String, typeAds: String, trackingScreen: String) {}

    override fun onAdLoaded(param: String, typeAds: String, trackingScreen: String) {
        LoggerAds.d("ConfigAds_ RewardAdLoaded")
    }

    override fun onAdFailed(param: String, typeAds: String, trackingScreen: String) {
        LoggerAds.d("ConfigAds_ RewardAdFailed")
    }

    override fun onAdShowFailed(param: String, typeAds: String, trackingScreen: String) {
        // Unlike the dismiss actions elsewhere, this action is not set to null here, so it stays
        // set after it runs.
        configAds.onRewardedAdsShowFail?.action?.invoke()
    }

    override fun onAdDismiss(param: String, typeAds: String, trackingScreen: String) {
        configAds.onRewardedAdsDismiss?.action?.invoke()
        if (configAds.mEnableReloadRewardedAds) {
            configAds.loadRewardedAds(activity, "home")
        }
    }

}
