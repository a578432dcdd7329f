package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.meltato.sdk.common.sdk_ads.model.converter.OpenAdsDetailConverter

/**
 * Open-ad config (remote key open_ads_config): the ad unit per screen, and the bidding units and
 * load modes (OpenAdsType values) for the first and the in-app open ad. One row.
 */
@Entity(tableName = "open_ads_dto")
@TypeConverters(OpenAdsDetailConverter::class)
data class OpenAdsDetails(
    @PrimaryKey
    var id: Int = 0,
    var itemAds: List<OpenAdsItemDetails>? = null,
    var adsBid: List<OpenAdsItemDetails>? = null,
    var adsBidInApp: List<OpenAdsItemDetails>? = null,
    var firstAdsMode: String? = null,
    var inAppAdsMode: String? = null
)
