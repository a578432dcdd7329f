/*
 * Handles the outcome of one app-open ad load for AppOpenAdmob, updating its shared state and
 * reporting to tracking. On failure it clears mIsLoadingAds, tells mLoadCallback the load failed,
 * and records LOAD_FAIL through both TrackingManager calls. On success it clears the same flag,
 * attaches a paid-event listener that reports revenue to Adjust and TrackingManager, stores the ad
 * in mListOpenAd at priority 0, re-sorts that list, and only then notifies mLoadCallback and
 * records LOADED.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.MyAdsApp
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class FetchAdLoadCallback(
    private val admob: AppOpenAdmob,
    private val adsName: String,
    private val trackingScreen: String,
    private val adsCustomId: Long,
    private val scriptName: AdsScriptName,
) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Cleared before mLoadCallback runs, so the flag is already false when the listener is
        // told of the failure.
        admob.mIsLoadingAds = false
        admob.mLoadCallback?.onAdsLoadFail(false)
        LoggerAds.d("AppOpenManager onAdFailedToLoad ")
        TrackingManager.logEventAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, adsName, trackingScreen
        )
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL,
            trackingScreen, ActionWithAds.LOAD_ADS, adsName, adsCustomId,
            scriptName.value
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        LoggerAds.d("AppOpenManager onAdLoaded ")
        super.onAdLoaded(ad)
        admob.mIsLoadingAds = false
        // The listener runs later, once for each paid event rather than during onAdLoaded, and
        // captures ad for its unit id and adapter name.
        ad.setOnPaidEventListener {
            LoggerAds.d("AppOpenManager OnPaidEventListener ")
            val adjustRevenue = AdjustAdRevenue("admob_sdk")
            // valueMicros counts millionths of the currency unit, so 1500000 becomes 1.5.
            adjustRevenue.setRevenue((it.valueMicros / 1000000.0), it.currencyCode)
            Adjust.trackAdRevenue(adjustRevenue)
            TrackingManager.trackCustomEventRevenue(
                it.valueMicros,
                it.currencyCode
            )
            // Falls back to "unknown" when the response carries no mediation adapter class name.
            TrackingManager.trackingCustomPaidAd(
                admob.mContext.get(),
                AdsPlatformName.AD_MANAGER,
                it.valueMicros / 1000000.0,
                it.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD
            )
        }
        // Every ad loaded through this callback gets priority 0, so the descending, stable sort
        // places it after any stored ad with higher priority and after earlier priority-0 ads.
        admob.mListOpenAd.add(
            OpenAdsLoadedItem(
                adsId = adsCustomId,
                loadedAd = ad,
                priority = 0,
                loadedTime = System.currentTimeMillis()
            )
        )
        // Keep the loaded ads ordered by priority, highest first
        runCatching {
            // A single element needs no sorting; any exception thrown by the sort is discarded by
            // runCatching and the load still counts as successful.
            if (admob.mListOpenAd.size > 1) {
                admob.mListOpenAd.sortWith(FetchAdCallbackLoadedComparator())
            }
        }
        // Notified after the add and sort, so the listener already finds the new ad in mListOpenAd
        // in priority order.
        admob.mLoadCallback?.onAdsLoaded()

        TrackingManager.logEventAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOADED, adsName, trackingScreen
        )
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOADED,
            trackingScreen, ActionWithAds.LOAD_ADS, adsName, adsCustomId,
            scriptName.value
        )
    }
}
