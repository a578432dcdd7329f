package com.meltato.sdk.common.sdk_ads.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.meltato.sdk.common.sdk_ads.model.converter.BackupDetailConverter

/**
 * Backup ad units per format (remote key other_ads_config and the bundled defaults). One row.
 */
@Entity(tableName = "other_ads_dto")
@TypeConverters(BackupDetailConverter::class)
data class OtherAdsDto(
    @PrimaryKey
    var id: Int = 0,
    var otherBanner: BackUpAdsDto? = null,
    var otherNative: BackUpAdsDto? = null,
    var otherNativeBanner: BackUpAdsDto? = null,
    var otherOpen: BackUpAdsDto? = null,
    var otherFull: BackUpAdsDto? = null,
    var otherReward: BackUpAdsDto? = null
)
