/*
 * Receives the full-screen lifecycle events of an interstitial ad shown through the Google Mobile
 * Ads SDK and turns each into tracking records and listener calls. Every event is reported to
 * TrackingManager under the AD_MANAGER network name with the FULL action. trackingAllAds gets
 * trackingScreen and scriptName, while logEventAds gets screen. Only show failure and dismissal
 * reach the listener held by interstitialAds, and only dismissal changes its showing flag.
 */
package com.meltato.sdk.common.sdk_ads.model.intertial

import android.app.Activity

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdManagerCallback(
    private val interstitialAds: InterstitialAds,
    private val screen: String,
    private val trackingScreen: String,
    private val context: Activity,
    private val scriptName: AdsScriptName,
) : FullScreenContentCallback() {

    /**
     * A failed show notifies the listener first, then logs the AdError and records SHOW_FAIL on
     * both tracking channels.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        interstitialAds.iListener.onAdShowFailed(screen, AdsName.AD_MANAGER.value, trackingScreen)
        LoggerAds.d("InterstitialAds onAdFailedToShowFullScreenContent ${AdsName.AD_MANAGER.value} error:$adError ")
        TrackingManager.trackingAllAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            0,
            scriptName.value,
        )
        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            AdsName.AD_MANAGER.value,
            screen
        )
    }

    /**
     * Showing is only tracked and is not forwarded to the listener; logEventAds runs before
     * trackingAllAds here.
     */
    override fun onAdShowedFullScreenContent() {
        LoggerAds.d("InterstitialAds onAdShowedFullScreenContent: AD_MANAGER ")
        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.SHOWED,
            AdsName.AD_MANAGER.value,
            screen
        )
        TrackingManager.trackingAllAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.SHOWED,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            0,
            scriptName.value,
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // The showing flag is cleared before tracking and before onAdDismiss, so anything the
        // listener starts on dismissal runs with the flag already false.
        interstitialAds.setAdsShowing(false)
        TrackingManager.trackingAllAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.CLOSE,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            0,
            scriptName.value,
        )

        interstitialAds.iListener.onAdDismiss(screen, AdsName.AD_MANAGER.value, trackingScreen)
        LoggerAds.d("InterstitialAds onAdDismissedFullScreenContent: AD_MANAGER ")
        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.CLOSE,
            AdsName.AD_MANAGER.value,
            screen,
        )
    }

    /**
     * Impressions are recorded on both tracking channels but, like the shown event, never reach
     * the listener.
     */
    override fun onAdImpression() {
        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.IMPRESSION,
            AdsName.AD_MANAGER.value,
            screen
        )
        TrackingManager.trackingAllAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.IMPRESSION,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            0,
            scriptName.value,
        )
    }

    /**
     * Clicks are recorded only through trackingAllAds; neither logEventAds nor the listener
     * receives a click event here.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        TrackingManager.trackingAllAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.CLICKED,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            0,
            scriptName.value,
        )
    }
}
