package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Ad networks, as named in the ads config JSON (adsName, targetAdsName, startAdsName ...).
 */
enum class AdsName(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("ad_manager"),
    AD_FAN("fan"),
    AD_IRON("iron"),
    AD_MAX("max")
}
