package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * How a native ad is laid out in its container.
 */
enum class AdsLayoutType {
    NORMAL_LAYOUT,
    CUSTOM_MINI_LAYOUT,
    FULL_SCREEN
}
