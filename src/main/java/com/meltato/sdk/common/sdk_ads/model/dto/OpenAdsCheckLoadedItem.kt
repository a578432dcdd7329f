package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Load state of one bidding open-ad unit during a parallel load.
 */
data class OpenAdsCheckLoadedItem(
    var openAdId: String = "",
    var isLoaded: Boolean = false,
    var isLoadedSuccess: Boolean = false
)
