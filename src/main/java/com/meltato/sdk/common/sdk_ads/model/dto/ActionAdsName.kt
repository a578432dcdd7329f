package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * The ad action a tracking event is about.
 */
enum class ActionAdsName(val value: String) {
    BANNER("banner"),
    FULL("full"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    OPEN("open"),
    REWARDED("rewarded"),
    LOAD_OPEN("load_open"),
    LOAD_FLURRY("load_flurry")
}
