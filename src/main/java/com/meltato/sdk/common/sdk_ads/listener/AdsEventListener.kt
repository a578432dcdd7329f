/*
 * Reports each ad lifecycle callback (loaded, failed, opened, closed, clicked, impression) to
 * TrackingManager.trackingAllAds under the same four labels. These labels are fixed when the
 * listener is built, and every report reuses them unchanged. Only the StatusAdsResult differs
 * between the six methods. Each method is open, so a subclass can add handling, but an override
 * that skips super stops that event from being tracked.
 */
package com.meltato.sdk.common.sdk_ads.listener

import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.MyAdsApp
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.google.android.gms.ads.LoadAdError

/**
 * The named arguments in onAdFailedToLoad show how the labels are sent: trackingScreen as the flow
 * name, adsNAme as the ad platform, and scriptName as its string value.
 */
abstract class AdsEventListener (
    @JvmField val trackingScreen: String,
    @JvmField val actionAdsName: ActionAdsName,
    @JvmField val adsNAme: String,
    @JvmField val scriptName: AdsScriptName
){
    open fun onAdClosed(param: String, typeAds: String){
        // The context is fetched from MyAdsApp on every call and is never held by the listener.
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            actionAdsName,
            StatusAdsResult.CLOSE,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsNAme,
            scriptName = scriptName.value
        )
    }

    /**
     * The view group and load error are accepted for subclasses, but only the LOAD_FAIL status
     * reaches the tracker.
     */
    open fun onAdFailedToLoad(param: String, typeAds: String, group: ViewGroup?, e: LoadAdError?){
        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = actionAdsName,
            status = StatusAdsResult.LOAD_FAIL,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adsNAme,
            scriptName = scriptName.value
        )
    }

    open fun onAdOpened(param: String, typeAds: String){
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            actionAdsName,
            StatusAdsResult.OPENED,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsNAme,
            scriptName = scriptName.value
        )
    }

    open fun onAdLoaded(param: String, typeAds: String, group: ViewGroup?){
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            actionAdsName,
            StatusAdsResult.LOADED,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsNAme,
            scriptName = scriptName.value
        )
    }

    open fun onAdClicked(param: String, typeAds: String){
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            actionAdsName,
            StatusAdsResult.CLICKED,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsNAme,
            scriptName = scriptName.value
        )
    }

    open fun onAdImpression(param: String, typeAds: String){
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            actionAdsName,
            StatusAdsResult.IMPRESSION,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsNAme,
            scriptName = scriptName.value
        )
    }
}
