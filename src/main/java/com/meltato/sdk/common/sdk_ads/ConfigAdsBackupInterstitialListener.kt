/*
 * Handles backup interstitial events: loads and load failures are only logged, while a dismissal
 * or a failed show goes through onAdsDismiss, which resets the shared ConfigAds state, may reload
 * an ad for the screen, records the show time and fires each pending one-shot callback.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.listener.LoadAdsListener
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

class ConfigAdsBackupInterstitialListener(
    private val ads: ConfigAds,
    private val activity: Activity
) : LoadAdsListener {
    override fun onAdDismiss(param: String, typeAds: String, trackingScreen: String) {
        onAdsDismiss(param)
        LoggerAds.d("ConfigAds_ getData BackupInterstitialAds onAdDismiss, reload: type=$typeAds")
    }

    override fun onAdLoaded(param: String, typeAds: String, trackingScreen: String) {
        LoggerAds.d("ConfigAds_ getData BackupInterstitialAds onAdLoaded, $param")
    }

    override fun onAdFailed(param: String, typeAds: String, trackingScreen: String) {
        LoggerAds.d("ConfigAds_ getData BackupInterstitialAds onAdFailed, $param")
    }

    override fun onAdShowFailed(param: String, typeAds: String, trackingScreen: String) {
        LoggerAds.d("ConfigAds_ getData BackupInterstitialAds onAdFailed, $param")
        onAdsDismiss(param)
    }

    override fun onAdStartLoad(param: String, typeAds: String, trackingScreen: String) {}

    /**
     * mFullAdsLoaded and the timestamps are set before any callback runs, but mIsFullAdsShowingAds
     * is cleared only after adsExitAdsAction has run; each callback is nulled after invoking so it
     * fires once.
     */
    fun onAdsDismiss(param: String) {
        ads.mFullAdsLoaded = false
        val fullAdsDetail = ads.mFullAdDto?.fullAdsDetails?.find {
            it.screenName == param
        }
        if (ads.mNeedToReloadAds) {
            val screen = fullAdsDetail?.screenName ?: param
            ads.loadFullAds(activity, screen)
        }

        ads.mLastTimeShowFullAds = System.currentTimeMillis()
        // The open-ad timestamp copies the full-ad one, so both hold the same dismissal time.
        ads.mLastTimeShowOpenAds = ads.mLastTimeShowFullAds
        ads.adsExitAdsAction?.action?.invoke()
        ads.adsExitAdsAction = null
        ads.mIsFullAdsShowingAds = false
        ads.onFullAdsDismiss?.action?.invoke()
        ads.onFullAdsDismiss = null
        ads.onSplashAdsDismiss?.action?.invoke()
        ads.onSplashAdsDismiss = null
    }
}
