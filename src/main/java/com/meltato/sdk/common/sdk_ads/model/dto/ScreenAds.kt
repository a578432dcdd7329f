package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Screen groups of the ads config (FullAdsDetails.screenName, OpenAdsItemDetails.screenName).
 */
enum class ScreenAds(val value: String) {
    START("start"),
    START_CUSTOM("start_custom"),
    IN_APP("in_app"),
    IN_APP_CUSTOM("in_app_custom")
}
