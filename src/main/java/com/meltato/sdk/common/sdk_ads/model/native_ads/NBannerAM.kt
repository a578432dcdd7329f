/*
 * Loads a single native ad through the Google Mobile Ads SDK, inflates one of two banner layouts
 * for it and places the result in a caller-supplied container. loadNativeAdmob builds an AdLoader.
 * Its native-ad callback swaps in the new ad and renders it, while its AdListener reports load,
 * impression, open, click and close events to TrackingManager and to the optional
 * AdsEventListener. populateNativeAdView binds the headline, body, call to action and icon, and
 * wires paid events to revenue tracking. mCurrentNativeAd carries the latest ad across loads on
 * the same instance so that the previous one can be destroyed.
 */
package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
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
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NBannerAM {

    /**
     * Holds the last ad delivered by any load on this instance. It is destroyed and replaced when a
     * later load delivers a new ad.
     */
    var mCurrentNativeAd: NativeAd? = null

    /**
     * The request is asynchronous: nothing is shown until an ad arrives in the forNativeAd
     * callback. On a load failure the container is not modified here and is passed to the
     * listener's onAdFailedToLoad.
     */
    fun loadNativeAdmob(
        activity: Activity,
        relativeLayout: ViewGroup,
        idAds: String,
        screen: String,
        listener: AdsEventListener? = null,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT,
    ) {
        val builder = AdLoader.Builder(activity, idAds)

        // This is local to one call and captured by both callbacks, so it only ever holds the ad
        // delivered for this request, unlike mCurrentNativeAd, which spans calls.
        var mNativeAd: NativeAd? = null
        builder.forNativeAd { unifiedNativeAd ->
            try {
                if (mNativeAd != null) {
                    mNativeAd!!.destroy()
                }
                // Destroys the ad from an earlier load on this instance. The identity check skips
                // it when it is the same object just destroyed above, so one ad is not destroyed
                // twice.
                mCurrentNativeAd?.takeIf { it !== mNativeAd }?.destroy()

                mNativeAd = unifiedNativeAd
                // Both references are updated before any view work, so if inflation or binding
                // throws below, a later delivery can still destroy this ad.
                mCurrentNativeAd = mNativeAd

                // NORMAL_LAYOUT selects the plain banner layout, and any other AdsLayoutType value
                // selects the rounded one. Both are inflated without a parent and cast to
                // NativeAdView, so a layout whose root is not a NativeAdView throws into the catch
                // below.
                val unifiedNativeAdView =
                    if (layoutType == AdsLayoutType.NORMAL_LAYOUT) {
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_native_banner_admob, null, false) as NativeAdView
                    } else {
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_native_banner_admob_round, null, false) as NativeAdView
                    }

                populateNativeAdView(unifiedNativeAd, unifiedNativeAdView, idAds)

                // Clearing the container first makes a reload replace the previous banner instead
                // of adding a second one beside it.
                relativeLayout.removeAllViews()
                relativeLayout.addView(unifiedNativeAdView)
                LoggerAds.d("NativeBanner_Admob_onUnifiedNativeAdLoaded")
            } catch (e: Exception) {
                // A failure while inflating or binding is only printed. The container keeps its
                // old content unless the failure happened after removeAllViews.
                e.printStackTrace()
            }
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        // Each event below is logged under NATIVE_BANNER with the AD_MOB network name and then
        // forwarded to the optional listener with the same screen.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdClosed() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.CLOSE,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdClosed(screen, AdsName.AD_MOB.value)
            }

            override fun onAdOpened() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.SHOWED,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdOpened(screen, AdsName.AD_MOB.value)
            }

            override fun onAdClicked() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.CLICKED,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdClicked(screen, AdsName.AD_MOB.value)
            }

            override fun onAdImpression() {
                TrackingManager.logEventAds(
                    activity,
                    ActionAdsName.NATIVE_BANNER,
                    StatusAdsResult.IMPRESSION,
                    AdsName.AD_MOB.value,
                    screen
                )
                listener?.onAdImpression(screen, AdsName.AD_MOB.value)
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
                // The listener receives the container along with the error. Afterwards the ad from
                // this request is destroyed, if one was delivered.
                listener?.onAdFailedToLoad(screen, AdsName.AD_MOB.value, relativeLayout, loadAdError)
                if (mNativeAd != null) {
                    mNativeAd!!.destroy()
                }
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
                listener?.onAdLoaded(screen, AdsName.AD_MOB.value, relativeLayout)
                LoggerAds.d("NativeBanner_Admob_onAdLoaded")
            }

        }).build()
            .loadAd(
                AdRequest.Builder().build()
            )
    }

    /**
     * Populates a [NativeAdView] object with data from a given [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, adUnitId: String) {
        // Each paid event converts micros to currency units; for example, valueMicros 2500 gives
        // 0.0025. That amount goes to Adjust and to trackingCustomPaidAd, while
        // trackCustomEventRevenue receives the raw micros.
        nativeAd.setOnPaidEventListener { adValue ->
            var adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            // When the ad has no response info, the mediation adapter class name is reported as
            // "unknown".
            TrackingManager.trackingCustomPaidAd(
                adView.context,
                AdsPlatformName.AD_MOB,
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                adUnitId,
                nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingManager.trackCustomEventRevenue(adValue.valueMicros, adValue.currencyCode)
        }

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.admobNativeBanner_headline)
        adView.bodyView = adView.findViewById(R.id.admobNativeBanner_body)
        adView.callToActionView = adView.findViewById(R.id.admobNativeBanner_call_to_action)
        adView.iconView = adView.findViewById(R.id.admobNativeBanner_app_icon)

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // A missing asset hides its view with GONE so it takes no space. A view that
            // findViewById could not find is null and is skipped by the safe calls.
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
        }

        // For the icon, the drawable is set before the view is made visible.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }
}
