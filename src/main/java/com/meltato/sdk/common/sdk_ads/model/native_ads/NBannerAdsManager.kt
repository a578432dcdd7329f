/*
 * Loads one native ad through the Google Mobile Ads AdLoader, inflates a banner-style native
 * layout into a container the caller supplies, and reports each ad lifecycle event to
 * TrackingManager and to an optional AdsEventListener. loadNativeAds builds the loader and
 * registers two paths. A forNativeAd callback binds and attaches the ad view, and an AdListener
 * handles lifecycle events. populateNativeAdView fills the asset views and hooks paid events to
 * revenue tracking. The instance keeps the last delivered ad in mCurrentNativeAd across calls, so
 * a later successful load destroys the ad that an earlier call showed.
 */
package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.R
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NBannerAdsManager {
    /**
     * Holds the most recent ad delivered by any loadNativeAds call on this instance; it is
     * destroyed when a later call delivers another.
     */
    var mCurrentNativeAd: NativeAd? = null

    /**
     * Loading is asynchronous: the method returns right after loadAd, and results arrive later
     * through the callbacks. relativeLayout is the container whose children are replaced on
     * success. screen is passed unchanged to every tracking call and listener callback.
     */
    fun loadNativeAds(
        activity: Activity,
        relativeLayout: ViewGroup,
        idAds: String,
        screen: String,
        listener: AdsEventListener? = null,

        ) {
        // This variable is local to one call, so it starts as null each time and only tracks the
        // ad delivered by this call's loader, unlike mCurrentNativeAd, which spans calls.
        var mNativeAd: NativeAd? = null
        val builder: AdLoader.Builder = AdLoader.Builder(activity, idAds)
        builder.forNativeAd { nativeAd ->
            try {
                // Release the previously loaded ad before keeping the new one.
                mNativeAd?.destroy()
                // Destroys an ad left by an earlier call. It is skipped when it is the same object
                // as mNativeAd, so that one ad is not destroyed twice.
                mCurrentNativeAd?.takeIf { it !== mNativeAd }?.destroy()
                mNativeAd = nativeAd

                mCurrentNativeAd = nativeAd
                val adView =
                    activity.layoutInflater.inflate(R.layout.layout_native_banner_admob, null)
                val adViewObj: NativeAdView = adView as NativeAdView
                populateNativeAdView(nativeAd, adViewObj, idAds)
                // Clears any earlier content, such as a placeholder or a previous ad view, so the
                // container holds only the new ad.
                relativeLayout.removeAllViews()
                relativeLayout.addView(adViewObj)
                LoggerAds.d("NativeBanner_Admob_onUnifiedNativeAdLoaded")
            } catch (e: Exception) {
                // A binding failure is only printed. No listener callback reports it, and
                // mCurrentNativeAd already points to the new ad.
                e.printStackTrace()
            }
        }
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .setVideoOptions(videoOptions)
                .build()
        builder.withNativeAdOptions(adOptions)
        // Each callback logs the event to TrackingManager with the AD_MOB name, then forwards it
        // to the listener with the AD_MANAGER value and the same screen.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdClosed() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.CLOSE,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdClosed(screen, AdsName.AD_MANAGER.value)
            }


            override fun onAdOpened() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.SHOWED,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdOpened(screen, AdsName.AD_MANAGER.value)
            }

            override fun onAdClicked() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.CLICKED,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdClicked(screen, AdsName.AD_MANAGER.value)
            }

            override fun onAdImpression() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.IMPRESSION,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdImpression(screen, AdsName.AD_MANAGER.value)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.LOAD_FAIL,
                    AdsName.AD_MOB.value,
                    screen
                )
                LoggerAds.d("NativeBanner_Admob_onAdFailedToLoad: $loadAdError")
                // The container is handed to the listener so it can decide what to show in place
                // of the ad.
                listener?.onAdFailedToLoad(
                    screen,
                    AdsName.AD_MANAGER.value,
                    relativeLayout,
                    loadAdError
                )
                // Destroys the ad this call delivered, if there is one. mCurrentNativeAd is left
                // unchanged here.
                mNativeAd?.destroy()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.LOADED,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdLoaded(screen, AdsName.AD_MANAGER.value, relativeLayout)
                LoggerAds.d("NativeBanner_Admob_onAdLoaded")
            }
        }).build()
        // Sends an Ad Manager request built with the builder's defaults and no added targeting.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Binds the ad's headline, body, call to action and icon into the inflated layout, hiding each
     * optional asset the ad lacks, and attaches revenue tracking to the ad.
     */
    private fun populateNativeAdView(ad: NativeAd, view: NativeAdView, adUnitId: String) {
        // Paid events report their value in micros. For example, 1_500_000 micros becomes 1.5 in
        // the given currency, which is sent to Adjust and to trackingCustomPaidAd, while
        // trackCustomEventRevenue receives the raw micros.
        ad.setOnPaidEventListener { value ->
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(
                value.valueMicros / 1_000_000.0,
                value.currencyCode
            )
            TrackingManager.trackingCustomPaidAd(
                view.context,
                AdsPlatformName.AD_MANAGER,
                value.valueMicros / 1_000_000.0,
                value.currencyCode,
                adUnitId,
                ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingManager.trackCustomEventRevenue(
                value.valueMicros, value.currencyCode
            )
        }
        // Asset views are registered on the NativeAdView before setNativeAd. If an id is missing,
        // that asset view stays null and the null-aware calls below skip it.
        view.headlineView = view.findViewById(R.id.admobNativeBanner_headline)
        view.bodyView = view.findViewById(R.id.admobNativeBanner_body)
        view.callToActionView = view.findViewById(R.id.admobNativeBanner_call_to_action)
        view.iconView = view.findViewById(R.id.admobNativeBanner_app_icon)
        (view.headlineView as? TextView)?.text = ad.headline

        // Body, call to action and icon each collapse with GONE when the ad has none, so the
        // layout reserves no space for them.
        if (ad.body == null) {
            view.bodyView?.visibility = View.GONE
        } else {
            view.bodyView?.visibility = View.VISIBLE
            (view.bodyView as? TextView)?.text = ad.body
        }

        if (ad.callToAction == null) {
            view.callToActionView?.visibility = View.GONE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
            (view.callToActionView as? TextView)?.text = ad.callToAction
        }

        // The image is set before the view is made visible, so the icon never appears empty.
        if (ad.icon == null) {
            view.iconView?.visibility = View.GONE
        } else {
            (view.iconView as? ImageView)?.setImageDrawable(
                ad.icon?.drawable
            )
            view.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        view.setNativeAd(ad)
    }
}
