package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Ad formats; bannerAdsType and AdsDetail.adsType hold these values.
 */
enum class AdsType(val value: String) {
    OPEN_AD("open_ad"),
    FULL_AD("full_ad"),
    BANNER_AD("banner_ad"),
    NATIVE_AD("native_ad"),
    NATIVE_BANNER_AD("native_banner_ad")
}
