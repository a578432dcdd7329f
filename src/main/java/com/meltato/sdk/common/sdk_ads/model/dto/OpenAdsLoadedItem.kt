package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * A loaded open ad kept in the cache: the load run it came from (adsId), the ad, its priority
 * and when it was loaded (ms).
 */
data class OpenAdsLoadedItem<T>(
    var adsId: Long = 0L,
    var loadedAd: T? = null,
    var priority: Int = 0,
    var loadedTime: Long = 0L
)
