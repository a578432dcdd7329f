/*
 * Room database holding the six ad and billing entity tables, reached through one process-wide
 * instance from getInstance and queried through commonAdsDao.
 */
package com.meltato.sdk.common.sdk_ads.model.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail

/**
 * If the schema version changes without a matching migration, fallbackToDestructiveMigration drops
 * and recreates every table, so stored ad and billing rows are lost. With exportSchema false, no
 * schema file is written.
 */
@Database(
    entities = [
        BannerAdsDto::class,
        FullAdsDto::class,
        OpenAdsDetails::class,
        OtherAdsDto::class,
        RewardedAdsDetails::class,
        UserBillingDetail::class],
    version = 15,
    exportSchema = false
)
abstract class CommonAdsDatabase : RoomDatabase() {
    abstract fun commonAdsDao(): CommonAdsDao

    companion object {
        @Volatile
        private var instance: CommonAdsDatabase? = null

        fun getInstance(context: Context): CommonAdsDatabase {
            // This is double-checked locking. The @Volatile read skips the lock once the instance
            // exists, and the second null check inside synchronized stops two threads from each
            // building a database.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context,
                    CommonAdsDatabase::class.java,
                    "bmik_common_ads_database.db"
                ).fallbackToDestructiveMigration().build().also {
                    instance = it
                }
            }
        }
    }
}
