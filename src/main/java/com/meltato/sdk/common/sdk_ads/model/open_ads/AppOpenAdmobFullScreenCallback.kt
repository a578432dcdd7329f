/*
 * Reacts to the Google Mobile Ads full-screen events of one loaded app-open ad. Each event is
 * reported to TrackingManager under the OPEN action with the ad's id and script name. Show,
 * show-failure and dismiss events are also forwarded to both the shared callback on AppOpenAdmob
 * and the per-call listener. State is shared with the caller through hasShowAds, which every event
 * except a click sets to true. State is shared with AppOpenAdmob through isShowingAd and
 * mListOpenAd. After a dismissal or a failed show, the used item is removed from mListOpenAd, but
 * only a dismissal starts a new in-app load.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref

/**
 * hasShowAds is a mutable reference owned by the caller, so the caller can read after the fact
 * whether any show-related event arrived.
 */
internal class AppOpenAdmobFullScreenCallback(
    val hasShowAds: Ref.BooleanRef,
    val activity: Activity,
    val trackingScreen: String,
    val adsName: String,
    val appOpenAd: OpenAdsLoadedItem<AppOpenAd>,
    val scriptName: AdsScriptName,
    val admob: AppOpenAdmob,
    val showAdsListener: ShowOpenAdsListener?,
) : FullScreenContentCallback() {
    /**
     * The ad is spent once dismissed, so the order here is: tracking, removal from the pool,
     * clearing isShowingAd, the callbacks, and finally a reload with forceRefresh true for
     * admob.mAdsId.
     */
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        hasShowAds.element = true
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            appOpenAd.adsId,
            scriptName.value,
        )
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            adsName,
            trackingScreen,
        )
        // runCatching swallows any exception from the removal, so a failure there still lets the
        // flag reset, callbacks and reload below run.
        runCatching { admob.mListOpenAd.remove(appOpenAd) }

        // This is cleared before the callbacks, so a listener that calls
        // AppOpenController.isShowingAd() from onAdsDismiss sees false for this network.
        admob.isShowingAd = false

        admob.mShowAdsCallback?.onAdsDismiss()
        showAdsListener?.onAdsDismiss()
        admob.loadInAppAds(admob.mAdsId, true, trackingScreen)
    }

    /**
     * Unlike a dismissal, a failed show removes the item only after the callbacks have run and
     * does not start a reload.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        hasShowAds.element = true
        // Called when fullscreen content failed to show.
        admob.isShowingAd = false
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            appOpenAd.adsId,
            scriptName.value,
        )
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            adsName,
            trackingScreen,
        )

        LoggerAds.d("AppOpenManager onAdFailedToShowFullScreenContent $adError")

        admob.mShowAdsCallback?.onAdsShowFail()
        showAdsListener?.onAdsShowFail()
        runCatching { admob.mListOpenAd.remove(appOpenAd) }
    }

    /**
     * isShowingAd becomes true before either callback fires, so listeners already see the ad as
     * showing inside onAdsShowed.
     */
    override fun onAdShowedFullScreenContent() {
        hasShowAds.element = true
        // Called when fullscreen content is shown.
        LoggerAds.d("AppOpenManager onAdShowedFullScreenContent")

        admob.isShowingAd = true
        admob.mShowAdsCallback?.onAdsShowed()
        showAdsListener?.onAdsShowed()
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            appOpenAd.adsId,
            scriptName.value,
        )
        TrackingManager.logEventAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            adsName,
            trackingScreen,
        )
    }

    /**
     * An impression is sent only to trackingAllAds, not to logEventAds, and it marks hasShowAds
     * like the other show events.
     */
    override fun onAdImpression() {
        hasShowAds.element = true
        // Called when an impression is recorded for an ad.
        super.onAdImpression()
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.IMPRESSION,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            appOpenAd.adsId,
            scriptName.value,
        )
    }

    /**
     * A click leaves hasShowAds unchanged and is recorded only through trackingAllAds.
     */
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked()
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.CLICKED,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            appOpenAd.adsId,
            scriptName.value,
        )
    }
}
