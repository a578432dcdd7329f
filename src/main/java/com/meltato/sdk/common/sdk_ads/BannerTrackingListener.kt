/*
 * Turns banner callbacks into TrackingManager events, each tagged BANNER and LOAD_ADS with the
 * flow name and script name from the callback, and always with a null context. Only the loaded and
 * failed callbacks change the UI: both hide the loading view, then loaded calls callbackDone,
 * while failed also hides the whole viewGroup and calls onFail. Opened records nothing. The
 * constructor takes the views and callbacks from loadBannerAdsSuspend, so each instance serves one
 * load request.
 */
package com.meltato.sdk.common.sdk_ads

import android.view.View
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.listener.BannerEventListenerAdapter
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

/**
 * Listener that tracks banner ad events via TrackingManager and handles UI updates
 * (e.g. hide loading, call done callback).
 */
class BannerTrackingListener(
    private val loadingFrame: View?,
    private val callbackDone: (() -> Unit)?,
    private val viewGroup: ViewGroup,
    private val onFail: () -> Unit
) : BannerEventListenerAdapter() {

    override fun onAdBannerClicked(
        param: String,
        typeAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        // Every event here uses exactlyName LOAD_ADS, even clicks, so only the status field tells
        // the events apart.
        TrackingManager.trackingAllAds(
            context = null,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.CLICKED,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = typeAds,
            scriptName = scriptName.value
        )
    }

    override fun onAdImpression(
        param: String,
        typeAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        TrackingManager.trackingAllAds(
            context = null,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.IMPRESSION,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = typeAds,
            scriptName = scriptName.value
        )
    }

    /**
     * Opening a banner records no event and changes no view.
     */
    override fun onAdBannerOpened(
        param: String,
        typeAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
    }

    override fun onAdBannerLoaded(
        param: String,
        typeAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        TrackingManager.trackingAllAds(
            context = null,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.LOADED,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = typeAds,
            scriptName = scriptName.value
        )
        // Only the loading view is hidden here; the container's visibility stays as
        // loadBannerAdsSuspend left it, and callbackDone runs afterwards.
        loadingFrame?.visibility = View.GONE
        callbackDone?.invoke()
    }

    override fun onAdBannerFailed(
        param: String,
        typeAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        TrackingManager.trackingAllAds(
            context = null,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.LOAD_FAIL,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = typeAds,
            scriptName = scriptName.value
        )
        // Both the loading view and the whole viewGroup are set to GONE, so a failed banner takes
        // no layout space before onFail returns control to the caller.
        loadingFrame?.visibility = View.GONE
        viewGroup.visibility = View.GONE
        LoggerAds.e("ConfigAds_ onAdBannerFailed")
        onFail.invoke()
    }

    override fun onAdBannerClose(
        param: String,
        typeAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        // Closing only records a CLOSE event; no view is hidden and no callback runs.
        TrackingManager.trackingAllAds(
            context = null,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.CLOSE,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = typeAds,
            scriptName = scriptName.value
        )
    }

    override fun onAdStartLoad(
        param: String,
        typeAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        // The start of a load is tracked with typeAds as the platform, like the other events, so
        // tracking can match start events to LOADED or LOAD_FAIL events for the same network.
        TrackingManager.trackingAllAds(
            context = null,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.START_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = typeAds,
            scriptName = scriptName.value
        )
    }
}
