package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Ad platform reported with paid impressions.
 */
enum class AdsPlatformName(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("ad_manager"),
    AD_MAX("max"),
    AD_IRON("ironsource")
}
