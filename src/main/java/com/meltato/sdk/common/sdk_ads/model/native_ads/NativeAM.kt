/*
 * Loads AdMob native ads with AdLoader and delivers them three ways: queued for later full-screen
 * display, inflated straight into a host layout, or kept in ConfigAds.instance for an exit screen.
 * Each load path builds a loader for the unit ID with a forNativeAd handler that receives the ad,
 * native options with video settings, and an AdListener. That listener logs LOADED or LOAD_FAIL
 * through TrackingManager and forwards events to an optional AdsEventListener under the tag
 * "exit". defaultUnifiedNativeAdView binds the ad's assets to fixed view IDs and reports
 * paid-event revenue. The exit path needs initAdMobExitApp to run before showNativeAdExit, since
 * they communicate only through the shared ConfigAds fields.
 */
package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.R
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holds no per-ad view state apart from the full-screen queue and the screen label; every other
 * piece of state lives in locals of each load call or in ConfigAds.instance.
 */
class NativeAM {

    /**
     * First-in, first-out queue of loaded full-screen ads, each paired with the unit ID that
     * loaded it; loadFullScreenNativeAdmob appends to the end and showFullScreenAdmobNative
     * removes from the front.
     */
    var mFullScreenAdmobNativeAds: ArrayList<Pair<NativeAd, String>> = arrayListOf()
    /**
     * Screen label passed to TrackingManager.logEventAds by loadFullScreenNativeAdmob and
     * initAdMob; the exit-app path logs the fixed label "exit" instead.
     */
    var screen: String = ""
    /**
     * True once at least one loaded ad is waiting in the queue.
     */
    fun fullScreenAdmobNativeReady(): Boolean {
        return mFullScreenAdmobNativeAds.isNotEmpty()
    }

    fun getFullScreenAdmobNativeSize(): Int {
        return mFullScreenAdmobNativeAds.size
    }

    /**
     * Shows the oldest queued ad in fullView and removes it from the queue, so each loaded ad is
     * shown at most once; the screen parameter here is not written to the screen field used for
     * tracking. If fullView is null, the ad is still dequeued and onAdShowed still fires.
     */
    fun showFullScreenAdmobNative(
        activity: Activity,
        fullView: NativeAdmobFullScreenView?,
        screen: String,
        reloadAfterShow: Boolean,
        onAdShowError: (() -> Unit)? = null,
        onAdShowed: (() -> Unit)? = null,
    ) {
        // The unit ID is read before the ad is removed, so the optional reload below requests the
        // same unit that supplied the ad just shown.
        val adsID = mFullScreenAdmobNativeAds.firstOrNull()?.second.orEmpty()
        if (UtilsAds.checkHasLoadAds(activity)) {
            if (fullScreenAdmobNativeReady()) {
                val firstAd = mFullScreenAdmobNativeAds.firstOrNull()
                if (firstAd != null) {
                    fullView?.setupAdsView(firstAd.first, firstAd.second)
                    // Dequeuing happens after setupAdsView has received the ad, so the view owns
                    // it from here on and the queue no longer references it.
                    mFullScreenAdmobNativeAds.remove(firstAd)
                    onAdShowed?.invoke()
                } else {
                    onAdShowError?.invoke()
                }
            } else {
                onAdShowError?.invoke()
            }
        } else {
            onAdShowError?.invoke()
        }

        if (reloadAfterShow) {
            // The reload runs whether or not an ad was shown, including when the activity check
            // failed. It uses the unit ID of the ad first in the queue; with an empty queue the ID
            // is blank and nothing loads.
            loadFullScreenNativeAdmob(activity, adsID)
        }
    }

    /**
     * Requests one native ad and appends it to the full-screen queue without displaying anything.
     * When UtilsAds.checkHasLoadAds returns false, nothing is requested and no callback fires; a
     * blank ID instead reports a failure.
     */
    fun loadFullScreenNativeAdmob(
        activity: Activity,
        adsID: String,
        callback: AdsEventListener? = null,
    ) {
        if (UtilsAds.checkHasLoadAds(activity)) {
            if (adsID.isNotBlank()) {
                // Local to this call, so it only tracks the last ad delivered by this loader,
                // never ads already sitting in the queue from earlier calls.
                var mNativeAd: NativeAd? = null
                val builder = AdLoader.Builder(activity, adsID)
                builder.forNativeAd { nativeAd ->
                    mNativeAd?.destroy()
                    LoggerAds.d("FullScreenNativeAdmob forNativeAd")
                    mNativeAd = nativeAd
                    // Appending with the same adsID lets showFullScreenAdmobNative reload from
                    // whichever unit produced the ad being shown.
                    mFullScreenAdmobNativeAds.add(Pair(nativeAd, adsID))
                }

                // Full-screen video starts with sound on, whereas initAdMob and initAdMobExitApp
                // request muted start.
                val videoOptions =
                    VideoOptions.Builder().setStartMuted(false).build()
                val adOptions =
                    NativeAdOptions.Builder().setVideoOptions(videoOptions)
                        .build()
                builder.withNativeAdOptions(adOptions)

                val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Failure is logged against the screen field, not against any screen
                        // passed to showFullScreenAdmobNative.
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOAD_FAIL,
                            AdsName.AD_MOB.value,
                            screen
                        )
                        LoggerAds.d("FullScreenNativeAdmob onAdFailedToLoad," + adError.message + " \n" + adError)
                        // No host view exists for queued ads, so the view argument is null in this
                        // path.
                        callback?.onAdFailedToLoad(
                            "exit",
                            AdsName.AD_MOB.value,
                            null,
                            adError
                        )
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        callback?.onAdClosed("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        callback?.onAdOpened("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        callback?.onAdClicked("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        callback?.onAdImpression("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        LoggerAds.d("FullScreenNativeAdmob onAdLoaded")
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOADED,
                            AdsName.AD_MOB.value,
                            screen
                        )
                        callback?.onAdLoaded("exit", AdsName.AD_MOB.value, null)
                    }
                }).build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                // A blank unit ID is reported as a load failure with a null error, letting
                // listeners tell it apart from an SDK failure, which carries a LoadAdError.
                LoggerAds.d("FullScreenNativeAdmob id native null")
                callback?.onAdFailedToLoad("exit", AdsName.AD_MOB.value, null, null)
            }
        }
    }

    /**
     * Loads one native ad and places it in the FrameLayout R.id.native_ads inside parentView,
     * showing a shimmer placeholder sized for the chosen layout while the request is pending. As
     * with the other loaders, a failed activity check returns silently.
     */
    fun initAdMob(
        activity: Activity,
        parentView: ViewGroup, adsID: String,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
        callback: AdsEventListener? = null,
    ) {
        if (UtilsAds.checkHasLoadAds(activity)) {
            if (adsID.isNotBlank()) {
                var mNativeAd: NativeAd? = null
                var mAdMobView: NativeAdView? = null
                val builder = AdLoader.Builder(activity, adsID)
                // CUSTOM_MINI_LAYOUT shows the mini shimmer and hides the regular one; every other
                // layout type does the reverse, so exactly one placeholder is visible when both
                // IDs exist in parentView.
                when (layoutType) {
                    AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                        val shimmerNativeAds =
                            parentView.findViewById<View>(R.id.nativeAdShimmer_nativeAds)
                        shimmerNativeAds?.visibility = View.GONE

                        val shimmerNativeAdMini =
                            parentView.findViewById<View>(R.id.nativeAdShimmer_nativeAdsMini)
                        shimmerNativeAdMini?.visibility = View.VISIBLE

                    }
                    else -> {
                        val shimmerNativeAds =
                            parentView.findViewById<View>(R.id.nativeAdShimmer_nativeAds)
                        shimmerNativeAds?.visibility = View.VISIBLE

                        val shimmerNativeAdMini =
                            parentView.findViewById<View>(R.id.nativeAdShimmer_nativeAdsMini)
                        shimmerNativeAdMini?.visibility = View.GONE

                    }
                }
                builder.forNativeAd { nativeAd ->
                    mNativeAd?.destroy()
                    LoggerAds.d("Native Ads mod initAdMob")
                    mNativeAd = nativeAd
                    // Picks the inflated layout by type: CUSTOM_MINI_LAYOUT gives
                    // layout_native_admob_mini, FULL_SCREEN gives ad_mob_native_full_screen,
                    // NORMAL_LAYOUT gives layout_native_admob, and any other value falls back to
                    // layout_native_admob_round.
                    mAdMobView = when (layoutType) {
                        AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                            val adView =
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.layout_native_admob_mini, null, false)
                            // The safe cast yields null if the layout root is not a NativeAdView,
                            // in which case the let block below is skipped and no ad is placed.
                            adView as? NativeAdView
                        }
                        AdsLayoutType.FULL_SCREEN -> {
                            val adView =
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.ad_mob_native_full_screen, null)
                            adView as? NativeAdView
                        }
                        AdsLayoutType.NORMAL_LAYOUT -> {
                            val adView =
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.layout_native_admob, null, false)
                            adView as? NativeAdView
                        }
                        else -> {
                            val adView =
                                LayoutInflater.from(activity)
                                    .inflate(R.layout.layout_native_admob_round, null, false)
                            adView as? NativeAdView
                        }
                    }
                    // Assets are bound before the view is attached, so it enters the hierarchy
                    // already filled in.
                    mAdMobView?.let { adView ->
                        defaultUnifiedNativeAdView(nativeAd, adView, adsID)
                        val flContainer = parentView.findViewById<FrameLayout>(R.id.native_ads)
                        // Clearing the container first means a repeated call replaces the previous
                        // ad instead of stacking a second one beside it.
                        flContainer?.removeAllViews()
                        flContainer?.addView(mAdMobView)
                    }
                }

                val videoOptions =
                    VideoOptions.Builder().setStartMuted(true).build()
                val adOptions =
                    NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build()
                builder.withNativeAdOptions(adOptions)
                val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOAD_FAIL,
                            AdsName.AD_MOB.value,
                            screen
                        )
                        LoggerAds.d("Native Ads mod onAdFailedToLoad," + adError.message + " \n" + adError)
                        callback?.onAdFailedToLoad(
                            "exit",
                            AdsName.AD_MOB.value,
                            parentView,
                            adError
                        )
                        // mAdMobView is local to this call, so this only affects a view this same
                        // loader created earlier; it stays null if forNativeAd never ran.
                        mAdMobView?.destroy()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        callback?.onAdClosed("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        callback?.onAdOpened("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        callback?.onAdClicked("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        callback?.onAdImpression("exit", AdsName.AD_MOB.value)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The whole shimmer container is hidden on success; on failure it is left
                        // as it is, and the caller receives parentView to decide what to show.
                        val shimmerContainer =
                            parentView.findViewById<View>(R.id.nativeAdShimmer_container)
                        shimmerContainer?.visibility = View.GONE

                        LoggerAds.d("Native Ads mod onAdLoaded")
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOADED,
                            AdsName.AD_MOB.value,
                            screen
                        )
                        // Unlike the full-screen and exit paths, parentView is passed so the
                        // listener can act on the host that now holds the ad.
                        callback?.onAdLoaded("exit", AdsName.AD_MOB.value, parentView)
                    }
                }).build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                LoggerAds.d("Native Ads mod id native null")
                callback?.onAdFailedToLoad(
                    "exit",
                    AdsName.AD_MOB.value,
                    parentView,
                    null
                )
            }
        }
    }

    /**
     * Binds a native ad's text, icon and media to the child views with the admobNative_ IDs and
     * registers revenue reporting; idRes is the unit ID and is used only for tracking. Any ID
     * missing from the inflated layout gives a null view, and the safe calls below then skip that
     * asset.
     */
    private fun defaultUnifiedNativeAdView(
        nativeAds: NativeAd,
        nativeAdView: NativeAdView,
        idRes: String,
    ) {
        // On each paid event, valueMicros is converted to currency units by dividing by one
        // million, so 2500 micros becomes 0.0025 in the reported currency code.
        nativeAds.setOnPaidEventListener {
            // Adjust receives the revenue under the source string "admob_sdk" and is sent it after
            // the custom paid-ad tracking call below.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                it.valueMicros.toDouble() / (1000 * 1000),
                it.currencyCode
            )

            // The mediation adapter class name identifies which network filled the ad; "unknown"
            // is sent when the response info or the name is null.
            TrackingManager.trackingCustomPaidAd(
                nativeAdView.context,
                AdsPlatformName.AD_MOB,
                it.valueMicros.toDouble() / (1000 * 1000),
                it.currencyCode,
                idRes,
                nativeAds.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            // This call receives the raw micros value rather than the converted amount used in the
            // two reports above.
            TrackingManager.trackCustomEventRevenue(
                it.valueMicros,
                it.currencyCode
            )
        }
        // Registering each child view with the NativeAdView lets the SDK attribute clicks and
        // impressions to the right asset.
        nativeAdView.mediaView = nativeAdView.findViewById(R.id.admobNative_media)
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.admobNative_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.admobNative_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.admobNative_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.admobNative_app_icon)

        // The headline is guaranteed to be in every UnifiedNativeAd.
        (nativeAdView.headlineView as? TextView)?.text = nativeAds.headline

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.

        if (nativeAds.body != null) {
            // Body, call-to-action and icon are each shown only when the ad supplies them and
            // collapsed with GONE otherwise, so no empty space is left for a missing asset.
            nativeAdView.bodyView?.visibility = View.VISIBLE
            (nativeAdView.bodyView as? TextView)?.text = nativeAds.body
        } else {
            nativeAdView.bodyView?.visibility = View.GONE
        }
        if (nativeAds.callToAction != null) {
            nativeAdView.callToActionView?.visibility = View.VISIBLE
            (nativeAdView.callToActionView as? TextView)?.text = nativeAds.callToAction
        } else {
            nativeAdView.callToActionView?.visibility = View.GONE
        }
        if (nativeAds.icon != null) {
            (nativeAdView.iconView as? ImageView)?.setImageDrawable(
                nativeAds.icon?.drawable
            )
            nativeAdView.iconView?.visibility = View.VISIBLE
        } else {
            nativeAdView.iconView?.visibility = View.GONE
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAds)

        // The call-to-action view, when present, is also set as the click-confirming view.
        nativeAdView.callToActionView?.let {
            nativeAdView.clickConfirmingView = it
        }

        // The VideoController is only present when the ad carries media content.
        val vc = nativeAds.mediaContent?.videoController

        if (vc != null && vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }

    }

    /**
     * Loads one native ad for the exit screen and stores its inflated, bound view in
     * ConfigAds.instance.mAdMobViewExitApp for showNativeAdExit to display later.
     */
    fun initAdMobExitApp(
        activity: Activity,
        adsID: String, callback: AdsEventListener? = null,
    ) {
        var mNativeAd: NativeAd? = null
        // The loaded flag is cleared before the activity check, so a skipped or blank-ID load also
        // leaves showNativeAdExit taking its unLoad branch.
        ConfigAds.instance.mAdViewExitAppLoaded = false

        if (UtilsAds.checkHasLoadAds(activity)) {
            if (adsID.isNotBlank()) {
                val builder = AdLoader.Builder(activity, adsID)
                builder.forNativeAd { nativeAd ->
                    mNativeAd?.destroy()
                    LoggerAds.d("Native Ads mod, initAdMobExitApp")
                    mNativeAd = nativeAd
                    // Each delivered ad replaces the shared exit view, so only the most recent ad
                    // from this loader is kept.
                    ConfigAds.instance.mAdMobViewExitApp =
                        activity.layoutInflater.inflate(
                            R.layout.layout_native_admob_exit,
                            null
                        ) as NativeAdView
                    ConfigAds.instance.mAdMobViewExitApp?.let {
                        defaultUnifiedNativeAdView(nativeAd, it, adsID)
                    }

                }

                val videoOptions =
                    VideoOptions.Builder().setStartMuted(true).build()
                // The exit ad requests muted video, AdChoices in the top-right corner and multiple
                // images.
                val adOptions =
                    NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .setRequestMultipleImages(true)
                        .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        LoggerAds.d("Native Ads mod onAdFailedToLoad," + adError.message + " \n" + adError)
                        callback?.onAdFailedToLoad(
                            "exit",
                            AdsName.AD_MOB.value,
                            null,
                            adError
                        )
                        // Exit loads are tracked under the fixed label "exit", independent of the
                        // screen field.
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOAD_FAIL,
                            AdsName.AD_MOB.value,
                            "exit"
                        )
                        // Destroys an ad this same loader delivered earlier, if any; mNativeAd is
                        // still null when forNativeAd never ran.
                        mNativeAd?.destroy()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        callback?.onAdClosed(
                            "exit",
                            AdsName.AD_MOB.value
                        )
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        callback?.onAdOpened(
                            "exit",
                            AdsName.AD_MOB.value
                        )
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        callback?.onAdClicked(
                            "exit",
                            AdsName.AD_MOB.value
                        )
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        callback?.onAdImpression(
                            "exit",
                            AdsName.AD_MOB.value
                        )
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The only place the flag becomes true; showNativeAdExit requires it and a
                        // non-null exit view together.
                        ConfigAds.instance.mAdViewExitAppLoaded = true
                        LoggerAds.d("Native Ads mod onAdLoaded")
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOADED,
                            AdsName.AD_MOB.value,
                            "exit"
                        )
                        callback?.onAdLoaded(
                            "exit",
                            AdsName.AD_MOB.value,
                            null
                        )
                    }
                }).build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                LoggerAds.d("Native Ads mod id native null")
                callback?.onAdFailedToLoad(
                    "exit",
                    AdsName.AD_MOB.value,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Displays the preloaded exit ad inside parentView's R.id.native_ads container, or calls
     * unLoad when none is ready so the caller can fall back to something else.
     */
    fun showNativeAdExit(parentView: ViewGroup, unLoad: (() -> Unit)?) {
        if (ConfigAds.instance.mAdViewExitAppLoaded && ConfigAds.instance.mAdMobViewExitApp != null) {
            val shimmerContainer = parentView.findViewById<View>(R.id.nativeAdShimmer_container)
            // Hiding the shimmer container first leaves the ad as the only visible content in the
            // slot.
            shimmerContainer?.visibility = View.GONE

            val flContainer = parentView.findViewById<FrameLayout>(R.id.native_ads)
            // A view can have only one parent, so the shared exit view is detached from any
            // previous host before being added here; without this, addView would throw
            // IllegalStateException when the same ad is shown a second time.
            flContainer?.removeAllViews()
            (ConfigAds.instance.mAdMobViewExitApp?.parent as? ViewGroup)?.removeView(ConfigAds.instance.mAdMobViewExitApp)
            flContainer?.addView(ConfigAds.instance.mAdMobViewExitApp)
        } else {
            // unLoad is optional; when it is null and no ad is ready, nothing happens.
            unLoad?.invoke()
        }
    }
}
