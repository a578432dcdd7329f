package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Show rule of the interstitial for one screen. nextTimeShow is the "every N-th request" step
 * (at least 1); firstTimeShow and displayTimeCount are counted down / up while the app runs.
 */
data class FullAdsDetails(
    var screenName: String = "",
    var enableAds: Boolean = true,
    var firstTimeShow: Int = 0,
    var displayTimeCount: Int = 0,
    var nextTimeShow: Int = 1,
    var targetAdsName: String? = null
)
