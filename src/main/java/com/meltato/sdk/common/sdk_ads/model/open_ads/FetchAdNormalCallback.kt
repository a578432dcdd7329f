/*
 * Handles the result of one app-open ad load for an AppOpenAdmob. Both outcomes clear
 * admob.mIsLoadingAds, notify the optional LoadOpenAdsListener, pass a short status string to
 * callbackAds, and send two tracking events that carry the matching status. On success, the ad
 * also gets a revenue listener and is stored, with its custom id and load time, in
 * admob.mListOpenAd. That list is then re-sorted.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.MyAdsApp
import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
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

class FetchAdNormalCallback(
    private val admob: AppOpenAdmob,
    private val callbackLoadAds: LoadOpenAdsListener?,
    private val callbackAds: (String) -> Unit,
    private val trackingScreen: String,
    private val adsName: String,
    private val adsCustomId: Long,
    private val scriptName: AdsScriptName
) : AppOpenAd.AppOpenAdLoadCallback() {


    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Handle the error.
        admob.mIsLoadingAds = false
        // The flag is cleared before the listener and callbackAds run, so any code they trigger
        // sees no load in progress.
        callbackLoadAds?.onAdsLoadFail(false)
        // The string passed here and in onAdLoaded becomes the action value when callbackAds is
        // one of this package's load-time trackers.
        callbackAds("load_fail")
        LoggerAds.d("AppOpenManager onAdFailedToLoad ")
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            adsCustomId,
            scriptName.value
        )
        TrackingManager.logEventAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            adsName,
            trackingScreen
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {

        LoggerAds.d("AppOpenManager onAdLoaded ")
        super.onAdLoaded(ad)
        admob.mIsLoadingAds = false
        callbackAds("loaded")
        // This listener fires on each paid event for this ad, later and not at load. It keeps ad
        // to report its unit id and adapter name.
        ad.setOnPaidEventListener {
            LoggerAds.d("AppOpenManager OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk");
            // valueMicros is in millionths of the currency unit, so 2,500,000 becomes 2.5.
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingManager.trackCustomEventRevenue(it.valueMicros, it.currencyCode)
            // A missing mediation adapter name is reported as unknown rather than null.
            TrackingManager.trackingCustomPaidAd(
                admob.mContext.get() as Context?,
                AdsPlatformName.AD_MANAGER,
                it.valueMicros / 1000000.0,
                it.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD
            )
        }


        //add loaded ad to ad loaded list
        val openAdsLoadedItem =
            OpenAdsLoadedItem(
                adsCustomId,
                ad,
                0,
                System.currentTimeMillis()
            )
        admob.mListOpenAd.add(
            openAdsLoadedItem
        )
        // Any exception from sorting is caught and dropped, so the listener and tracking calls
        // below still run. A single item needs no ordering.
        runCatching {
            if (admob.mListOpenAd.size > 1) {
                admob.mListOpenAd.sortWith(FetchAdNormalCallbackLoadedComparator())
            }
        }
        // Called only after the item is in mListOpenAd, so the listener can already find the new
        // ad there.
        callbackLoadAds?.onAdsLoaded()

        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            adsCustomId,
            scriptName.value
        )
        TrackingManager.logEventAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            adsName,
            trackingScreen
        )
    }

}
