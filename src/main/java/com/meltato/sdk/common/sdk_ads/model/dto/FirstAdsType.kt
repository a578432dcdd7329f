package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * The ad shown at the splash (remote key first_ads_type); same values as AdsType.
 */
enum class FirstAdsType(val value: String) {
    OPEN_AD("open_ad"),
    FULL_AD("full_ad")
}
