package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Ad format reported with paid impressions.
 */
enum class AdsPlatformFormatName(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    OPEN_AD("open_ad"),
    REWARDED_VIDEO("rewarded_video")
}
