package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.meltato.sdk.common.sdk_ads.model.converter.FullAdsDetailConverter

/**
 * Interstitial config (remote key full_ads_config): the per-screen rules and the ad units used
 * at start, in app and for custom loads. One row.
 */
@Entity(tableName = "full_ads_dto")
@TypeConverters(FullAdsDetailConverter::class)
data class FullAdsDto(
    @PrimaryKey
    var id: Int = 0,
    var fullAdsDetails: ArrayList<FullAdsDetails> = arrayListOf(),
    var startAdsName: String = "",
    var startId: String = "",
    var inAppAdsName: String = "",
    var inAppId: String = "",
    var customAppAdsName: String? = null,
    var customAppId: String? = null
)
