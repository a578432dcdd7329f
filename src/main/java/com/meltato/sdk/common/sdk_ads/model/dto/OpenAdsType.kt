package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Load modes of the open ad (OpenAdsDetails.firstAdsMode / inAppAdsMode).
 */
enum class OpenAdsType(val value: String) {
    NORMAL("normal"),
    PARALLEL("parallel"),
    SEQUENTIALLY("sequentially")
}
