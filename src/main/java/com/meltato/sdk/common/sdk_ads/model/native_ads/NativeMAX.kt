package com.meltato.sdk.common.sdk_ads.model.native_ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.R
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

/**
 * NativeMAX.kt
 *
 * Loads, displays and tracks MAX ads shown in the native ad slot. The ad is an MREC
 * [MaxAdView] placed into the `native_ads` container of the given parent view.
 */
class NativeMAX {

    // Screen name for logging and tracking purposes
    var screen = ""

    /**
     * ## What this does
     * Displays the preloaded exit-app ad view. Checks if the exit screen ad is loaded
     * in `ConfigAds` and displays it if available, otherwise triggers the callback.
     *
     * ## Where to use
     * Call this method when displaying ads on the app's exit screen.
     *
     * @param parentView The parent view group where the ad will be displayed.
     * @param callback A function to be invoked if the ad is not loaded. This provides an opportunity
     *                 to take alternative action (e.g., proceeding with app exit).
     */
    fun showNativeAdExit(parentView: ViewGroup, callback: (() -> Unit)?) {
        // The exit ad is shown only when it is both flagged as loaded and present. Otherwise the
        // caller gets the callback instead, so it can go on without an ad.
        if (ConfigAds.instance.mAdViewExitAppLoaded && ConfigAds.instance.mAdMobViewExitApp != null) {
            parentView.findViewById<View>(R.id.nativeAdShimmer_container)?.visibility = View.GONE
            val nativeContainer = parentView.findViewById<FrameLayout>(R.id.native_ads)
            // Clears the container first so the preloaded view is its only child. A View can have
            // only one parent at a time.
            nativeContainer?.removeAllViews()
            (ConfigAds.instance.mAdMobViewExitApp?.parent as? ViewGroup)?.removeView(ConfigAds.instance.mAdMobViewExitApp)
            nativeContainer?.addView(ConfigAds.instance.mAdMobViewExitApp)
        } else {
            callback?.invoke()
        }
    }

    /**
     * ## What this does
     * Initializes and loads a MAX Native Ad in the provided view group. Handles ad events such as
     * loading success, failure, and revenue tracking. Nothing is loaded if ads may not be loaded
     * for the activity.
     *
     * ## Where to use
     * Call this method when you want to display a MAX Ad. Ensure all configurations are set correctly
     * before invoking.
     *
     * @param activity The activity from which the ad is being loaded.
     * @param parentView The parent view group where the ad will be displayed.
     * @param adsID The MAX Ads ID.
     * @param callback Listener to handle ad events such as loading success, failure and clicks (optional).
     */
    fun initAds(
        activity: Activity,
        parentView: ViewGroup,
        adsID: String,
        callback: AdsEventListener? = null
    ) {
        // If ads may not be loaded for this activity, nothing happens at all. No view is added, no
        // event is logged and the callback is never called.
        if (UtilsAds.checkHasLoadAds(activity)) {
            // Check if Ads ID is not blank
            if (adsID.isNotBlank()) {
                // `screen` is read when each callback fires, not when the view is created.
                // Changing it later changes the screen logged for this ad's events.
                val nativeAdView = MaxAdView(adsID, MaxAdFormat.MREC, activity).apply {
                    // A generated id keeps this view from clashing with other ids in the parent
                    // hierarchy.
                    id = ViewCompat.generateViewId()
                    // MREC height of 250 dp converted to pixels. For example, at a density of 2.0
                    // this gives 500 px.
                    val heightPx = AppLovinSdkUtils.dpToPx(activity, 250)
                    layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)

                    this.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                }

                // Precondition: parentView must contain a FrameLayout with id native_ads. Its
                // previous children are replaced by the new ad view.
                val nativeContainer = parentView.findViewById<FrameLayout>(R.id.native_ads)
                nativeContainer?.removeAllViews()
                nativeContainer?.addView(nativeAdView)

                // Runs on each paid impression and reports the same revenue to three sinks, all in
                // USD.
                nativeAdView.setRevenueListener { ad ->
                    val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
                    adjustAdRevenue.setRevenue(ad.revenue, "USD")
                    adjustAdRevenue.adRevenueNetwork = ad.networkName
                    // Adjust gets the unit id reported by the ad, while trackingCustomPaidAd below
                    // gets the adsID passed in.
                    adjustAdRevenue.adRevenueUnit = ad.adUnitId
                    adjustAdRevenue.adRevenuePlacement = ad.placement
                    Adjust.trackAdRevenue(adjustAdRevenue)

                    TrackingManager.trackCustomEventRevenue(
                        ad.revenue, "USD"
                    )

                    TrackingManager.measureAdRevenue(
                        activity,
                        "appLovin",
                        ad.adUnitId,
                        ad.format.label,
                        ad.networkName,
                        ad.revenue
                    )

                    TrackingManager.trackingCustomPaidAd(
                        activity,
                        AdsPlatformName.AD_MAX,
                        ad.revenue,
                        "USD",
                        adsID,
                        ad.networkName ?: "unknown",
                        AdsPlatformFormatName.NATIVE
                    )
                }
                nativeAdView.setListener(object : MaxAdViewAdListener {
                    override fun onAdExpanded(connectorId: MaxAd?) {}
                    override fun onAdDisplayFailed(
                        connectorId: MaxAd?,
                        error: MaxError?
                    ) {

                    }

                    /**
                     * Callback invoked when the native ad is hidden.
                     *
                     * **Where it's called**:
                     * This callback is invoked when the native ad is closed by the user.
                     */
                    override fun onAdHidden(connectorId: MaxAd?) {
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.CLOSE,
                            AdsName.AD_MAX.value,
                            screen
                        )
                        // Errors from destroy are swallowed here so the close event and log above
                        // are not lost.
                        runCatching {
                            nativeAdView.destroy()
                        }
                        LoggerAds.d("Native ${AdsName.AD_MAX.value} onAdHidden")
                    }

                    /**
                     * Callback invoked when the native ad is clicked.
                     *
                     * **Where it's called**:
                     * This callback is invoked when the user clicks on the native ad.
                     */

                    override fun onAdClicked(connectorId: MaxAd?) {
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.CLICKED,
                            AdsName.AD_MAX.value,
                            screen
                        )
                        callback?.onAdClicked(screen, AdsName.AD_MAX.value)
                    }

                    /**
                     * Callback invoked when the native ad fails to load.
                     *
                     * @param adUnitId The ad unit ID.
                     * @param error The error that occurred while loading the native ad.
                     *
                     * **Where it's called**:
                     * This callback is invoked when the native ad fails to load.
                     */

                    override fun onAdLoadFailed(
                        adUnitId: String?,
                        error: MaxError?
                    ) {
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOAD_FAIL,
                            AdsName.AD_MAX.value,
                            screen
                        )
                        LoggerAds.d("Native ${AdsName.AD_MAX.value} onAdLoadFailed,${error?.message} \\n${error}\"")
                        // The caller is told of the failure before the view is destroyed. The
                        // fourth argument is always null here.
                        callback?.onAdFailedToLoad(
                            screen,
                            AdsName.AD_MAX.value,
                            parentView,
                            null
                        )
                        nativeAdView.destroy()
                    }

                    /**
                     * Callback invoked when the native ad is loaded.
                     *
                     * **Where it's called**:
                     * This callback is invoked when the native ad is successfully loaded and ready to display.
                     */
                    override fun onAdLoaded(ad: MaxAd?) {
                        // The shimmer is hidden only on a successful load. On failure it is left
                        // as it is for the caller to handle.
                        parentView.findViewById<View>(R.id.nativeAdShimmer_container)?.visibility =
                            View.GONE
                        LoggerAds.d("Native ${AdsName.AD_MAX.value} onAdLoaded")

                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.LOADED,
                            AdsName.AD_MAX.value,
                            screen
                        )
                        callback?.onAdLoaded(
                            screen,
                            AdsName.AD_MAX.value,
                            parentView
                        )
                    }

                    /**
                     * Invoked when the ad is shown
                     */
                    override fun onAdDisplayed(connectorId: MaxAd?) {
                        LoggerAds.d("Native ${AdsName.AD_MAX.value} onAdDisplayed")
                        TrackingManager.logEventAds(
                            activity,
                            ActionAdsName.NATIVE,
                            StatusAdsResult.SHOWED,
                            AdsName.AD_MAX.value,
                            screen
                        )
                    }

                    override fun onAdCollapsed(ad: MaxAd?) {}
                })
                // Loading starts only after both listeners are set, so no load or revenue event
                // can arrive without a listener.
                nativeAdView.loadAd()
            } else {
                // A blank id fails at once and synchronously. Only the failure callback runs, with
                // no LOAD_FAIL tracking event.
                LoggerAds.d("Native ${AdsName.AD_MAX.value} id native null")
                callback?.onAdFailedToLoad(
                    screen,
                    AdsName.AD_MAX.value,
                    parentView,
                    null
                )
            }
        }
    }


}
