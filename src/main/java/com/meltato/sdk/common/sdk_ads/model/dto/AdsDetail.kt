package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * One ad unit of a banner slot: format (AdsType value), network (AdsName value) and id.
 */
data class AdsDetail(
    var adsType: String = "",
    var enableAds: Boolean = true,
    var adsName: String = "",
    var idAds: String = ""
)
