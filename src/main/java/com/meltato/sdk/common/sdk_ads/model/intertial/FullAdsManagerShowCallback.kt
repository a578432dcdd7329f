/*
 * Tracks the full-screen lifecycle of a shown interstitial whose events are all attributed to the
 * Ad Manager network name. Each event goes to TrackingManager.logEventAds, keyed by screen, and to
 * TrackingManager.trackingAllAds, keyed by trackingScreen and the script name with the SHOW_ADS
 * action. Clicks are the one exception and reach only trackingAllAds. Dismissal also sets the
 * showing state to false on InterstitialAds and forwards onAdDismiss, and a show failure forwards
 * onAdShowFailed. The showed, impression and click events only track. The constructor values never
 * change, so every event from one instance is attributed to the same screen pair.
 */
package com.meltato.sdk.common.sdk_ads.model.intertial

import android.content.Context

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullAdsManagerShowCallback(
    val ads: InterstitialAds,
    val screen: String,
    val trackingScreen: String,
    val context: Context,
    val scriptName: AdsScriptName
) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Here the listener is notified before the failure is logged and tracked, while the
        // dismiss path tracks before calling the listener.
        ads.iListener.onAdShowFailed(
            screen,
            AdsName.AD_MANAGER.value,
            trackingScreen
        )
        LoggerAds.d(
            "InterstitialAds onAdFailedToShowFullScreenContent ${AdsName.AD_MANAGER.value} error:$adError "
        )
        TrackingManager.trackingAllAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MANAGER.value,
            scriptName = scriptName.value
        )

        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            AdsName.AD_MANAGER.value,
            screen
        )
    }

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
            scriptName = scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // The showing state is set to false first, so it is already false when the close is
        // tracked and onAdDismiss runs.
        ads.setAdsShowing(false)
        TrackingManager.trackingAllAds(
            context = context,
            action = ActionAdsName.FULL,
            status = StatusAdsResult.CLOSE,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.SHOW_ADS,
            adsPlatform = AdsName.AD_MANAGER.value,
            scriptName = scriptName.value
        )
        ads.iListener.onAdDismiss(screen, AdsName.AD_MANAGER.value, trackingScreen)
        LoggerAds.d("InterstitialAds onAdDismissedFullScreenContent: AD_MANAGER ")
        // Called when fullscreen content is dismissed.
        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.CLOSE,
            AdsName.AD_MANAGER.value,
            screen
        )
    }

    /**
     * Impressions are recorded in both tracking channels, and no listener method is called.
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
            scriptName = scriptName.value
        )
    }

    override fun onAdClicked() {
        // Clicks are sent only to trackingAllAds; no logEventAds call is made for them.
        super.onAdClicked()
        TrackingManager.trackingAllAds(
            context = context,
            action = ActionAdsName.FULL,
            status = StatusAdsResult.CLICKED,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.SHOW_ADS,
            adsPlatform = AdsName.AD_MANAGER.value,
            scriptName = scriptName.value
        )
    }
}
