/*
 * Receives AppLovin MAX interstitial events and mirrors them into the shared InterstitialAds
 * state, TrackingManager and the ads listener. Load events are attributed with the constructor's
 * param and trackingScreen. Display, hide, click and display-failure tracking instead reads the
 * pair in ads.mCurrentShowScreen: its first element goes to logEventAds and its second to
 * trackingAllAds. Every listener call passes param and trackingScreen. Load state flows through
 * retryAttempt and mIsFullADsLoading, and the showing state is set true on display and false on
 * hide, load failure and display failure.
 */
package com.meltato.sdk.common.sdk_ads.model.intertial

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

class MaxInterstitialAdListener(
    val activity: Activity,
    val param: String,
    val ads: InterstitialAds,
    val trackingScreen: String,
    val scriptName: AdsScriptName
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.LOADED,
            AdsName.AD_MAX.value,
            param
        )
        LoggerAds.d("InterstitialAds onAdLoaded MAX:$param")
        // retryAttempt counts consecutive failed loads: a success resets it to 0 and each
        // onAdLoadFailed adds one. For example, three failures followed by a success take it
        // through 1, 2, 3 and back to 0.
        ads.retryAttempt = 0
        // The loading flag is cleared before the listener call, as in the load-failure path.
        ads.mIsFullADsLoading = false
        ads.iListener.onAdLoaded(param, AdsName.AD_MAX.value, trackingScreen)
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.LOADED,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            AdsName.AD_MAX.value,
            scriptName = scriptName.value
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // Show-time events are keyed by the screen stored for the current show, which may differ
        // from the param this listener was built with.
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.SHOWED,
            AdsName.AD_MAX.value,
            ads.mCurrentShowScreen.first
        )
        LoggerAds.d("InterstitialAds onAdDisplayed MAX:$param")
        ads.setAdsShowing(true)
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.SHOWED,
            ads.mCurrentShowScreen.second,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MAX.value,
            scriptName = scriptName.value
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.CLOSE,
            AdsName.AD_MAX.value,
            ads.mCurrentShowScreen.first
        )
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.CLOSE,
            ads.mCurrentShowScreen.second,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MAX.value,
            scriptName = scriptName.value
        )
        LoggerAds.d("InterstitialAds onAdHidden MAX:$param")
        // The showing state is reset after the close is tracked and before onAdDismiss runs.
        ads.setAdsShowing(false)
        ads.iListener.onAdDismiss(param, AdsName.AD_MAX.value, trackingScreen)
    }

    override fun onAdClicked(ad: MaxAd) {
        // Clicks go to both tracking channels here, keyed by the current show's screen pair.
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.CLICKED,
            AdsName.AD_MAX.value,
            ads.mCurrentShowScreen.first
        )
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.CLICKED,
            ads.mCurrentShowScreen.second,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MAX.value,
            scriptName = scriptName.value
        )
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.LOAD_FAIL,
            AdsName.AD_MAX.value,
            param
        )
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.LOAD_FAIL,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            AdsName.AD_MAX.value,
            scriptName = scriptName.value
        )
        // The MAX ad reference is nulled before the listener is told, so onAdFailed sees no ad
        // object.
        ads.maxInterstitialAd = null
        LoggerAds.d("InterstitialAds onAdLoadFailed MAX:$param,error:$error")
        ads.retryAttempt++
        ads.setAdsShowing(false)
        ads.mIsFullADsLoading = false
        ads.iListener.onAdFailed(param, AdsName.AD_MAX.value, trackingScreen)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            AdsName.AD_MAX.value,
            ads.mCurrentShowScreen.first
        )
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.SHOW_FAIL,
            ads.mCurrentShowScreen.second,
            ActionWithAds.SHOW_ADS,
            AdsName.AD_MAX.value,
            scriptName = scriptName.value
        )
        LoggerAds.d("InterstitialAds onAdDisplayFailed MAX:$param")
        // A display failure ends the showing state before onAdShowFailed runs, as onAdHidden does
        // before onAdDismiss.
        ads.setAdsShowing(false)
        ads.iListener.onAdShowFailed(param, AdsName.AD_MAX.value, trackingScreen)
    }
}
