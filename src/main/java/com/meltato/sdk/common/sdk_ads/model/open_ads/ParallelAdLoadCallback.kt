/*
 * Handles the result of one app-open ad in a batch loaded in parallel, where each ad has its own
 * instance sharing countCallback, countListAds and mCallbackIsCall with the others. Each result
 * bumps the shared count and marks that ad's entry in countListAds; a success also stores the ad
 * in admob.mListOpenAd by priority. The batch reports once, through callbackAds and
 * callbackLoadAds, either when an ad earlier in countListAds has already loaded successfully or
 * when all itemAdSize results are in; mCallbackIsCall stops any later result from reporting again.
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
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsCheckLoadedItem
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import kotlin.jvm.internal.Ref

/**
 * Position in countListAds decides precedence, since the early report only looks at entries with a
 * lower index than this ad's; itemAdSize is the result count that completes the batch.
 */
class ParallelAdLoadCallback(
    private val countCallback: Ref.IntRef,
    private val countListAds: ArrayList<OpenAdsCheckLoadedItem>,
    private val itemAdSize: Int,
    private val admob: AppOpenAdmob,
    private val mCallbackIsCall: Ref.BooleanRef,
    private val callbackAds: (String) -> Unit,
    private val callbackLoadAds: LoadOpenAdsListener?,
    private val trackingScreen: String,
    private val adsName: String,
    private val adsCustomId: Long,
    private val scriptName: AdsScriptName,
    private val openItemAd: OpenAdsItemDetails,
    private val context: Context
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Counted before the check below, so the last result of the batch sees the count equal to
        // itemAdSize.
        countCallback.element += 1
        // If this ad has no entry, foundIndex is -1, the range 0 until -1 is empty and only the
        // final branch can report.
        val foundIndex = countListAds.indexOfFirst { it.openAdId == openItemAd.idAds }
        countListAds.find { it.openAdId == openItemAd.idAds }?.isLoaded = true
        if (countCallback.element != itemAdSize) {
            // Example with A, B, C at indices 0, 1, 2 and itemAdSize 3: A loads first with count 1
            // and an empty range, so nothing is reported; B then fails with count 2, finds A
            // loaded successfully at index 0, and reports "loaded".
            val findSuccessLoadAdBeforeMe = (0 until foundIndex).any {
                val adsPrevious = countListAds.getOrNull(it)
                adsPrevious?.isLoaded == true && adsPrevious.isLoadedSuccess
            }
            if (findSuccessLoadAdBeforeMe) {
                admob.mIsLoadingAds = false
                if (!mCallbackIsCall.element) {
                    // Set before the callbacks, so the shared flag already blocks every other
                    // instance from reporting.
                    mCallbackIsCall.element = true
                    callbackAds("loaded")
                    callbackLoadAds?.onAdsLoaded()
                }
            }
        } else {
            admob.mIsLoadingAds = false
            if (!mCallbackIsCall.element) {
                mCallbackIsCall.element = true
                val itemSuccess =
                    countListAds.find { it.isLoadedSuccess && it.isLoaded }
                if (itemSuccess != null) {
                    callbackAds("loaded")
                    callbackLoadAds?.onAdsLoaded()
                } else {
                    callbackAds("load_fail")
                    callbackLoadAds?.onAdsLoadFail(false)
                }
            }
        }
        LoggerAds.d("AppOpenManager loadAdsParallel onAdFailedToLoad countCallback=${countCallback.element}")
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL,
            trackingScreen, ActionWithAds.LOAD_ADS, adsName, adsCustomId,
            scriptName.value
        )
        TrackingManager.logEventAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, adsName, trackingScreen
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // Revenue is reported with the constructor's context; a valueMicros of 2500000 becomes 2.5
        // in the given currency.
        ad.setOnPaidEventListener {
            LoggerAds.d("AppOpenManager loadAdsParallel OnPaidEventListener ")
            val adjustRevenue = AdjustAdRevenue("admob_sdk")
            adjustRevenue.setRevenue((it.valueMicros / 1000000.0), it.currencyCode)
            Adjust.trackAdRevenue(adjustRevenue)
            TrackingManager.trackCustomEventRevenue(
                it.valueMicros,
                it.currencyCode
            )
            TrackingManager.trackingCustomPaidAd(
                context,
                AdsPlatformName.AD_MANAGER,
                it.valueMicros / 1000000.0,
                it.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD
            )
        }
        // Stored with this ad's configured priority and re-sorted highest first before the
        // counters and callbacks below, so a listener told "loaded" already finds it in
        // mListOpenAd.
        admob.mListOpenAd.add(
            OpenAdsLoadedItem(
                adsId = adsCustomId,
                loadedAd = ad,
                priority = openItemAd.priority,
                loadedTime = System.currentTimeMillis()
            )
        )
        // Keep the loaded ads ordered by priority, highest first
        runCatching {
            if (admob.mListOpenAd.size > 1) {
                admob.mListOpenAd.sortWith(FetAdsParallelLoadedComparator())
            }
        }
        LoggerAds.d("AppOpenManager loadAdsParallel onAdLoaded priority=${openItemAd.priority}")
        countCallback.element += 1
        // This ad's own flags are set before the check, but the range stops before foundIndex, so
        // this success only lets later-indexed results report early.
        val foundIndex = countListAds.indexOfFirst { it.openAdId == openItemAd.idAds }
        countListAds.find { it.openAdId == openItemAd.idAds }?.let {
            it.isLoaded = true
            it.isLoadedSuccess = true
        }
        if (countCallback.element != itemAdSize) {
            val findSuccessLoadAdBeforeMe = (0 until foundIndex).any {
                val adsPrevious = countListAds.getOrNull(it)
                adsPrevious?.isLoaded == true && adsPrevious.isLoadedSuccess
            }
            if (findSuccessLoadAdBeforeMe) {
                admob.mIsLoadingAds = false
                if (!mCallbackIsCall.element) {
                    mCallbackIsCall.element = true
                    callbackAds("loaded")
                    callbackLoadAds?.onAdsLoaded()
                }
            }
        } else {
            // Last result after a success: the batch always reports "loaded", since at least this
            // ad succeeded.
            admob.mIsLoadingAds = false
            if (!mCallbackIsCall.element) {
                mCallbackIsCall.element = true
                callbackAds("loaded")
                callbackLoadAds?.onAdsLoaded()
            }
        }
        TrackingManager.trackingAllAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOADED,
            trackingScreen, ActionWithAds.LOAD_ADS, adsName, adsCustomId,
            scriptName.value
        )
        TrackingManager.logEventAds(
            MyAdsApp.context(),
            ActionAdsName.OPEN, StatusAdsResult.LOADED, adsName, trackingScreen
        )
    }

}
