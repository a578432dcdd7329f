/*
 * Extension on ConfigAds that finds the first enabled banner entry for a screen in mRepository and
 * passes it to mBannerAdsController with a BannerTrackingListener, which handles the later load
 * result. Early exits record a tracking event and call onFail right away: no config, no enabled
 * banner, UtilsAds.checkHasLoadAds returning false, or an exception in the outer block. Before
 * showing, it sets mCurrentBannerScreen and mCurrentBannerAdsName on ConfigAds.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

/**
 * Suspending wrapper to load banner ads. Call from a coroutine.
 */
internal suspend fun ConfigAds.loadBannerAdsSuspend(
    screen: String,
    activity: Activity,
    viewGroup: ViewGroup?,
    trackingScreen: String,
    onFail: () -> Unit,
    callbackDone: (() -> Unit)?
) {
    try {
        val bannerAdsDto = mRepository?.getBannerDto(screen)
        // An entry qualifies only if its adsType equals the banner type and it is enabled. The
        // first match in list order wins, so the order of entries in the config sets priority.
        val adsDetail = bannerAdsDto?.adsDetails?.firstOrNull {
            it.adsType == AdsType.BANNER_AD.value && it.enableAds
        }

        // All three early-exit causes are tracked with the same NO_INTERNET_OR_PURCHASED status,
        // even a missing config, so tracking cannot tell them apart.
        if (bannerAdsDto == null ||
            adsDetail == null ||
            !UtilsAds.checkHasLoadAds(activity)
        ) {
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.BANNER,
                status = StatusAdsResult.NO_INTERNET_OR_PURCHASED,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = "before_load_ads_name",
                scriptName = AdsScriptName.BANNER_NORMAL.value
            )
            LoggerAds.d("ConfigAds_ loadBannerAds isPurchase or not connect")
            viewGroup?.visibility = View.GONE
            onFail.invoke()
            return
        }
        // If viewGroup is null, no banner is requested and neither onFail nor callbackDone is
        // called, so the caller gets no signal.
        if(viewGroup != null)
        {
            try {
                val loadingFrame = viewGroup.findViewById<View>(R.id.bannerAds_loading)
                loadingFrame?.visibility = View.VISIBLE

                val viewContain = viewGroup.findViewById<FrameLayout>(R.id.bannerAds_container)
                viewContain?.removeAllViews()

                mCurrentBannerScreen = screen
                // An adsName with no matching AdsName value is recorded as AD_MOB rather than
                // null.
                mCurrentBannerAdsName = AdsName.values().find { it.value == adsDetail.adsName }
                    ?: AdsName.AD_MOB

                mBannerAdsController?.showBanner(
                    activity = activity,
                    mContainer = viewContain,
                    screenAds = screen,
                    adsDetail = adsDetail,
                    collapseBanner = bannerAdsDto.isCollapseBanner,
                    trackingScreen = trackingScreen,
                    eventListener = BannerTrackingListener(
                        loadingFrame = loadingFrame,
                        callbackDone = callbackDone,
                        viewGroup = viewGroup,
                        onFail = onFail
                    )
                )
            }catch (e: Exception){
                // A failure while preparing the views or calling showBanner is only logged. Unlike
                // the outer catch, it neither tracks an event nor calls onFail.
                LoggerAds.e("ConfigAds_ loadBannerAds,reinflate shimmer: " + e.stackTraceToString())
            }
        }
    } catch (e: Exception) {
        // Exceptions thrown before the view setup, such as from the repository lookup or the
        // checks, end here. They are tracked as EXCEPTION before onFail runs.
        TrackingManager.trackingAllAds(
            context = activity,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.EXCEPTION,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = "before_load_ads_name",
            scriptName = AdsScriptName.BANNER_NORMAL.value
        )
        onFail.invoke()
        LoggerAds.e("ConfigAds_ loadBannerAds ," + e.stackTraceToString())
    }
}
