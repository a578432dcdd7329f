/*
 * Loads a FAN native ad into a parent that holds two shimmer placeholders and a native_ads frame.
 * The shimmer that matches the layout type is shown during the load, and both are hidden on
 * success or on error. Each call destroys the previous NativeAd and keeps the new one in
 * mNativeAd. onAdLoaded renders only while its ad is still that newest one. Results go to
 * TrackingManager and the AdsEventListener under the screen field.
 */
package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.meltato.sdk.common.sdk_ads.R
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

/**
 * Facebook Audience Network native ad. The ad is rendered with FAN's own native template and
 * placed in the parent's native_ads frame, replacing what was there.
 */
class NativeFan {

    /**
     * The listener reads this field each time a callback fires, so changing it after a load starts
     * changes the name reported for that load.
     */
    var screen: String = ""

    private var mNativeAd: NativeAd? = null

    fun loadNativeFanFragment(
        parentView: ViewGroup,
        activity: Activity,
        adsID: String,
        callback: AdsEventListener?,
        layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT
    ) {
        // When UtilsAds.checkHasLoadAds returns false, the call ends with no callback, no shimmer
        // change and no ad.
        if (!UtilsAds.checkHasLoadAds(activity)) return
        if (adsID.isBlank()) {
            LoggerAds.d("Native Fan id native null")
            callback?.onAdFailedToLoad(screen, AdsName.AD_FAN.value, parentView, null)
            return
        }
        // Either shimmer view may be absent from the parent; the ?. calls then leave it alone.
        val shimmerNativeAds = parentView.findViewById<View>(R.id.nativeAdShimmer_nativeAds)
        val shimmerNativeAdMini = parentView.findViewById<View>(R.id.nativeAdShimmer_nativeAdsMini)
        // Only CUSTOM_MINI_LAYOUT shows the mini shimmer; NORMAL_LAYOUT and FULL_SCREEN both show
        // the regular one.
        val isMini = layoutType == AdsLayoutType.CUSTOM_MINI_LAYOUT
        shimmerNativeAds?.visibility = if (isMini) View.GONE else View.VISIBLE
        shimmerNativeAdMini?.visibility = if (isMini) View.VISIBLE else View.GONE

        mNativeAd?.destroy()
        val nativeAd = NativeAd(activity, adsID)
        mNativeAd = nativeAd
        val listener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {}

            override fun onError(ad: Ad?, adError: AdError?) {
                TrackingManager.logEventAds(
                    activity, ActionAdsName.NATIVE, StatusAdsResult.LOAD_FAIL,
                    AdsName.AD_FAN.value, screen
                )
                LoggerAds.d("Native Fan onError, ${adError?.errorMessage}")
                shimmerNativeAds?.visibility = View.GONE
                shimmerNativeAdMini?.visibility = View.GONE
                callback?.onAdFailedToLoad(screen, AdsName.AD_FAN.value, parentView, null)
            }

            override fun onAdLoaded(ad: Ad?) {
                // A result for an ad that a later call has replaced, or one arriving while the
                // activity is finishing, is ignored, and the shimmer stays as it was.
                if (ad !== mNativeAd || activity.isFinishing) return
                TrackingManager.logEventAds(
                    activity, ActionAdsName.NATIVE, StatusAdsResult.LOADED,
                    AdsName.AD_FAN.value, screen
                )
                shimmerNativeAds?.visibility = View.GONE
                shimmerNativeAdMini?.visibility = View.GONE
                // If the parent has no native_ads frame, the ad is not placed, yet onAdLoaded is
                // still reported.
                val flContainer = parentView.findViewById<FrameLayout>(R.id.native_ads)
                flContainer?.removeAllViews()
                flContainer?.addView(NativeAdView.render(activity, nativeAd))
                callback?.onAdLoaded(screen, AdsName.AD_FAN.value, parentView)
            }

            override fun onAdClicked(ad: Ad?) {
                callback?.onAdClicked(screen, AdsName.AD_FAN.value)
            }

            override fun onLoggingImpression(ad: Ad?) {
                callback?.onAdImpression(screen, AdsName.AD_FAN.value)
            }
        }
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build())
    }
}
