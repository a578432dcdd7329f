package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Remote key cache_config: how long (s) the stored ads config stays valid, and whether the
 * cache must be dropped.
 */
data class CacheDto(
    var forgeUpdate: Boolean = false,
    var cacheTime: Long = 0L
)
