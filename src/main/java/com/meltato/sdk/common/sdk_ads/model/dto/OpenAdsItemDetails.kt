package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * One open-ad unit: network (AdsName value), id, the screen group (ScreenAds value) and its
 * priority among bidding units.
 */
data class OpenAdsItemDetails(
    var enableAds: Boolean = true,
    var adsName: String = "",
    var idAds: String = "",
    var screenName: String = "",
    var priority: Int = 0
)
