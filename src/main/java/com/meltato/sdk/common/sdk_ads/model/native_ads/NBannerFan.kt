/*
 * Loads one FAN native banner per call and reports the outcome to the AdsEventListener, and to
 * TrackingManager for real load results. Each call destroys the ad held in mNativeBannerAd and
 * stores the new one there. The load listener renders only if its ad is still that newest one, so
 * an older request never fills the layout. A blank id and a load error both reach onAdFailedToLoad
 * with a null last argument, but only the error is tracked as LOAD_FAIL.
 */
package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.app.Activity
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

/**
 * Facebook Audience Network native banner: rendered with FAN's native-banner template
 * (100 dp high) into the layout, which then holds only this ad.
 */
class NBannerFan {

    private var mNativeBannerAd: NativeBannerAd? = null

    fun loadNativeFan(
        activity: Activity,
        layout: ViewGroup,
        idAds: String,
        screen: String?,
        listener: AdsEventListener?
    ) {
        // A null screen is reported as an empty name in every callback and tracking event.
        val screenName = screen ?: ""
        if (idAds.isBlank()) {
            listener?.onAdFailedToLoad(screenName, AdsName.AD_FAN.value, layout, null)
            return
        }
        // The earlier banner is destroyed before the new one is created, so at most one is held at
        // a time.
        mNativeBannerAd?.destroy()
        val nativeBannerAd = NativeBannerAd(activity, idAds)
        mNativeBannerAd = nativeBannerAd
        val adListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {}

            override fun onError(ad: Ad?, adError: AdError?) {
                TrackingManager.logEventAds(
                    activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOAD_FAIL,
                    AdsName.AD_FAN.value, screenName
                )
                LoggerAds.d("NativeBanner_Fan onError, ${adError?.errorMessage}")
                listener?.onAdFailedToLoad(screenName, AdsName.AD_FAN.value, layout, null)
            }

            override fun onAdLoaded(ad: Ad?) {
                // A callback for an ad that a later call has replaced, or one arriving while the
                // activity is finishing, is dropped with no tracking and no listener call.
                if (ad !== mNativeBannerAd || activity.isFinishing) return
                TrackingManager.logEventAds(
                    activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOADED,
                    AdsName.AD_FAN.value, screenName
                )
                // The layout is cleared only once an ad arrives, so whatever it showed stays
                // visible during the load.
                layout.removeAllViews()
                layout.addView(
                    NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100)
                )
                listener?.onAdLoaded(screenName, AdsName.AD_FAN.value, layout)
            }

            override fun onAdClicked(ad: Ad?) {
                listener?.onAdClicked(screenName, AdsName.AD_FAN.value)
            }

            override fun onLoggingImpression(ad: Ad?) {
                listener?.onAdImpression(screenName, AdsName.AD_FAN.value)
            }
        }
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build())
    }
}
