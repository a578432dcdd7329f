/*
 * Handles the result of one AdMob interstitial load and writes it back into the shared
 * InterstitialAds state. On success it stores the loaded ad and attaches a paid-event listener
 * that reports revenue. It then logs and tracks the LOADED event, clears the loading flag and
 * notifies the ads listener. On failure it does the same with LOAD_FAIL and then drops the stored
 * ad. In both paths the loading flag is cleared before the listener is called.
 */
package com.meltato.sdk.common.sdk_ads.model.intertial

import android.app.Activity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class FullAdmobLoadCallback (
    val ads: InterstitialAds,
    val screen: String,
    val context: Activity,
    val activity: Activity,
    val trackingScreen: String,
    val scriptName: AdsScriptName
): InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        ads.objectLoadAdmob = interstitialAd
        // Report paid revenue to both the tracking backend and Adjust
        ads.objectLoadAdmob?.setOnPaidEventListener {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // Micros are divided by 1,000,000.0, so 1,500,000 micros becomes 1.5 in the units of
            // the currency code. The same divided value goes to the custom paid-ad tracking call
            // below.
            adjustAdRevenue.setRevenue(it.valueMicros.div(1000000.0), it.currencyCode)
            // When the response carries no mediation adapter class name, the literal "unknown" is
            // sent in its place.
            TrackingManager.trackingCustomPaidAd(
                activity,
                AdsPlatformName.AD_MOB,
                it.valueMicros.div(1000000.0),
                it.currencyCode,
                interstitialAd.adUnitId,
                interstitialAd.responseInfo.mediationAdapterClassName
                    ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            // Unlike the two revenue calls above, this one receives the raw micros value rather
            // than the divided amount.
            TrackingManager.trackCustomEventRevenue(it.valueMicros, it.currencyCode)
        }
        LoggerAds.d("InterstitialAds onAdLoaded: $screen")
        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.LOADED,
            AdsName.AD_MOB.value,
            screen
        )
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.LOADED,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            AdsName.AD_MOB.value,
            scriptName = scriptName.value
        )
        // The flag is cleared before notifying iListener, so the listener already sees the load as
        // finished.
        ads.mIsFullADsLoading = false
        ads.iListener.onAdLoaded(screen, AdsName.AD_MOB.value, trackingScreen)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        LoggerAds.d(
            "InterstitialAds onAdFailedToLoad: Admob ${loadAdError.message}\n$loadAdError"
        )
        TrackingManager.logEventAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.LOAD_FAIL,
            AdsName.AD_MOB.value,
            screen
        )
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.FULL,
            StatusAdsResult.LOAD_FAIL,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            AdsName.AD_MOB.value,
            scriptName = scriptName.value
        )
        ads.mIsFullADsLoading = false
        ads.iListener.onAdFailed(screen, AdsName.AD_MOB.value, trackingScreen)
        // The stored ad is cleared only after the listener returns, so during onAdFailed the field
        // still holds its earlier value.
        ads.objectLoadAdmob = null
    }
}
