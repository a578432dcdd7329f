package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.meltato.sdk.common.sdk_ads.model.converter.AdsDetailConverter

/**
 * Banner slot config of one screen (remote key banner_ads_config, a list): the format shown
 * (an AdsType value) and the ad units to try.
 */
@Entity(tableName = "banner_ads_dto")
@TypeConverters(AdsDetailConverter::class)
data class BannerAdsDto(
    @PrimaryKey
    var screenName: String = "",
    var bannerAdsType: String = "",
    var isCollapseBanner: Boolean = false,
    var adsDetails: List<AdsDetail>? = null
)
