package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rewarded ad unit of one screen (remote key rewarded_ads_config, a list).
 */
@Entity(tableName = "rewarded_ads_dto")
data class RewardedAdsDetails(
    @PrimaryKey
    var screenName: String = "",
    var enableAds: Boolean = true,
    var adsName: String = "",
    var idAds: String = ""
)
