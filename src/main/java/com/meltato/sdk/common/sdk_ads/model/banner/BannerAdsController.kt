/*
 * Shows one banner at a time, chosen by adsDetail.adsName: AdMob and Ad Manager units use a
 * standard-size AdView, and AppLovin MAX units use a 50 dp MaxAdView. showBanner checks its input,
 * destroys the previous banner, then builds the new view, puts it in the container and starts
 * loading. The ad SDK's callbacks are mapped onto BannerEventListener with the same adId, network,
 * screen and BANNER_NORMAL script. Paid events go both to Adjust and to TrackingManager.
 */
package com.meltato.sdk.common.sdk_ads.model.banner

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.meltato.sdk.common.sdk_ads.listener.BannerEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

/**
 * Loads one banner of the network named by adsDetail into the container and reports every step
 * to the listener (adId, network, screen, script). AdMob and Ad Manager units load through an
 * AdView, MAX units through a MaxAdView. Other networks have no banner here and report a failure,
 * so the caller falls back.
 */
class BannerAdsController {

    /**
     * At most one of these is set after a showBanner, since destroy clears both before a new view
     * is made.
     */
    private var mCurrentAdView: AdView? = null
    private var mCurrentMaxView: MaxAdView? = null

    fun showBanner(
        activity: Activity,
        mContainer: FrameLayout?,
        screenAds: String,
        adsDetail: AdsDetail,
        collapseBanner: Boolean,
        trackingScreen: String,
        eventListener: BannerEventListener
    ) {
        val script = AdsScriptName.BANNER_NORMAL
        val adId = adsDetail.idAds
        val adType = adsDetail.adsName
        // This is reported before any check, so every call produces a start event followed by a
        // failure or by the SDK's own events.
        eventListener.onAdStartLoad(adId, adType, trackingScreen, script)
        // A null container, a finishing activity or a blank unit id fails at once and leaves the
        // current banner untouched.
        if (mContainer == null || adId.isBlank() || activity.isFinishing) {
            eventListener.onAdBannerFailed(adId, adType, trackingScreen, script)
            return
        }
        LoggerAds.d("BannerAdsController showBanner $adType,screen=$screenAds,collapse=$collapseBanner")
        // The old banner is released even when the network below has no banner, so an unknown
        // adType leaves no live banner.
        destroy()
        when (adType) {
            AdsName.AD_MOB.value, AdsName.AD_MANAGER.value ->
                loadAdView(activity, mContainer, adsDetail, trackingScreen, eventListener)
            AdsName.AD_MAX.value ->
                loadMaxView(activity, mContainer, adsDetail, trackingScreen, eventListener)
            else -> eventListener.onAdBannerFailed(adId, adType, trackingScreen, script)
        }
    }

    private fun loadAdView(
        activity: Activity,
        container: FrameLayout,
        adsDetail: AdsDetail,
        trackingScreen: String,
        listener: BannerEventListener
    ) {
        val script = AdsScriptName.BANNER_NORMAL
        val adId = adsDetail.idAds
        val adType = adsDetail.adsName
        val isAdManager = adType == AdsName.AD_MANAGER.value
        val adView = AdView(activity)
        // The size is the fixed standard banner, not an adaptive one.
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = adId
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                listener.onAdBannerLoaded(adId, adType, trackingScreen, script)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                LoggerAds.d("BannerAdsController $adType load fail: ${error.message}")
                // The failed view is taken out of the container so the caller's fallback can use
                // it. mCurrentAdView still refers to it until the next destroy.
                container.removeView(adView)
                listener.onAdBannerFailed(adId, adType, trackingScreen, script)
            }

            override fun onAdImpression() {
                listener.onAdImpression(adId, adType, trackingScreen, script)
            }

            override fun onAdClicked() {
                listener.onAdBannerClicked(adId, adType, trackingScreen, script)
            }

            override fun onAdOpened() {
                listener.onAdBannerOpened(adId, adType, trackingScreen, script)
            }

            override fun onAdClosed() {
                listener.onAdBannerClose(adId, adType, trackingScreen, script)
            }
        }
        adView.setOnPaidEventListener { adValue ->
            val revenue = adValue.valueMicros.toDouble() / 1000000
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(revenue, adValue.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingManager.trackingCustomPaidAd(
                activity,
                if (isAdManager) AdsPlatformName.AD_MANAGER else AdsPlatformName.AD_MOB,
                revenue,
                adValue.currencyCode,
                adId,
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER
            )
        }
        // Clears any earlier banner view, including a destroyed one. The new view is attached
        // before loadAd starts.
        container.removeAllViews()
        container.addView(
            adView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        mCurrentAdView = adView
        // Ad Manager units get an AdManagerAdRequest, and AdMob units get a plain AdRequest.
        adView.loadAd(
            if (isAdManager) AdManagerAdRequest.Builder().build() else AdRequest.Builder().build()
        )
    }

    private fun loadMaxView(
        activity: Activity,
        container: FrameLayout,
        adsDetail: AdsDetail,
        trackingScreen: String,
        listener: BannerEventListener
    ) {
        val script = AdsScriptName.BANNER_NORMAL
        val adId = adsDetail.idAds
        val adType = adsDetail.adsName
        val maxView = MaxAdView(adId, MaxAdFormat.BANNER, activity)
        // The height is 50 dp converted to pixels, and the width fills the container.
        maxView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AppLovinSdkUtils.dpToPx(activity, 50),
            Gravity.CENTER
        )
        // MAX reports revenue already in currency units, and it is passed on as USD.
        maxView.setRevenueListener { ad ->
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingManager.trackingCustomPaidAd(
                activity, AdsPlatformName.AD_MAX, ad.revenue, "USD", adId,
                ad.networkName ?: "unknown", AdsPlatformFormatName.BANNER
            )
        }
        maxView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                listener.onAdBannerLoaded(adId, adType, trackingScreen, script)
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                LoggerAds.d("BannerAdsController MAX load fail: ${error?.message}")
                container.removeView(maxView)
                listener.onAdBannerFailed(adId, adType, trackingScreen, script)
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                listener.onAdImpression(adId, adType, trackingScreen, script)
            }

            // Unlike a load failure, a display failure leaves the view in the container.
            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                listener.onAdBannerFailed(adId, adType, trackingScreen, script)
            }

            override fun onAdClicked(ad: MaxAd?) {
                listener.onAdBannerClicked(adId, adType, trackingScreen, script)
            }

            override fun onAdHidden(ad: MaxAd?) {
                listener.onAdBannerClose(adId, adType, trackingScreen, script)
            }

            // Expansion is reported as opened. onAdCollapsed below reports nothing.
            override fun onAdExpanded(ad: MaxAd?) {
                listener.onAdBannerOpened(adId, adType, trackingScreen, script)
            }

            override fun onAdCollapsed(ad: MaxAd?) {
            }
        })
        container.removeAllViews()
        // The MaxAdView keeps the layout params set on it above.
        container.addView(maxView)
        mCurrentMaxView = maxView
        maxView.loadAd()
    }

    /**
     * Releases the banner shown last; a new showBanner replaces it.
     */
    fun destroy() {
        // Each destroy is wrapped on its own, so a throw from one SDK skips neither the other
        // destroy nor the nulling below. The views stay in the container until the next load
        // clears it.
        runCatching { mCurrentAdView?.destroy() }
        runCatching { mCurrentMaxView?.destroy() }
        mCurrentAdView = null
        mCurrentMaxView = null
    }
}
