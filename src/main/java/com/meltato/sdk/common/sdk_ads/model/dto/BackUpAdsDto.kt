package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * A built-in or remote backup ad unit: the network name (an AdsName value) and the unit id.
 * JSON: {"adsName":"admob","idAds":"ca-app-pub-..."}.
 */
data class BackUpAdsDto(
    var adsName: String = "",
    var idAds: String = ""
)
