package com.meltato.sdk.common.sdk_ads.model.db

import android.content.Context
import com.meltato.sdk.common.sdk_ads.MyAdsApp
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored ads config (Room cache of the last remote config). Every call runs on the IO
 * dispatcher, so callers on Main don't touch the database from the main thread.
 */
class CommonAdsDataRepository private constructor(context: Context) {

    private val dao: CommonAdsDao = CommonAdsDatabase.getInstance(context).commonAdsDao()

    suspend fun getFullDto(): FullAdsDto? = withContext(Dispatchers.IO) { dao.getFullDto() }

    suspend fun getOpenAdsDto(): OpenAdsDetails? = withContext(Dispatchers.IO) { dao.getOpenDto() }

    // The open config is a single row, so this list holds 0 or 1 entries.
    suspend fun getAllOpen(): List<OpenAdsDetails>? =
        withContext(Dispatchers.IO) { listOfNotNull(dao.getAllOpen()) }

    suspend fun getOpenAdsItemDto(screenName: String): OpenAdsItemDetails? =
        getOpenAdsDto()?.itemAds?.firstOrNull { it.screenName == screenName }

    suspend fun getAllBanner(): List<BannerAdsDto>? = withContext(Dispatchers.IO) { dao.getAllBanner() }

    suspend fun getBannerDto(screen: String): BannerAdsDto? =
        withContext(Dispatchers.IO) { dao.getBannerDto(screen) }

    suspend fun getAllRewarded(): List<RewardedAdsDetails>? =
        withContext(Dispatchers.IO) { dao.getAllRewarded() }

    suspend fun getAllUserBilling(): List<UserBillingDetail>? =
        withContext(Dispatchers.IO) { dao.getAllUserBilling() }

    suspend fun getOtherDto(): OtherAdsDto? = withContext(Dispatchers.IO) { dao.getOtherDto() }

    // Single-row tables: the old row is replaced (fixed id).
    suspend fun insertFull(fullAdsDto: FullAdsDto) = withContext(Dispatchers.IO) {
        dao.insertFull(fullAdsDto)
    }

    suspend fun insertOpen(openAdsDetails: OpenAdsDetails) = withContext(Dispatchers.IO) {
        dao.insertOpen(openAdsDetails)
    }

    suspend fun insertOther(otherAdsDto: OtherAdsDto) = withContext(Dispatchers.IO) {
        dao.insertOther(otherAdsDto)
    }

    // List tables hold exactly the last remote list: old rows are dropped first.
    suspend fun insertAllBanner(list: List<BannerAdsDto>) = withContext(Dispatchers.IO) {
        dao.deleteAllBanner()
        dao.insertAllBanner(list)
    }

    suspend fun insertAllRewarded(list: List<RewardedAdsDetails>) = withContext(Dispatchers.IO) {
        dao.deleteAllRewarded()
        dao.insertAllRewarded(list)
    }

    suspend fun insertAllUserBilling(list: List<UserBillingDetail>) = withContext(Dispatchers.IO) {
        dao.deleteAllUserBilling()
        dao.insertAllUserBilling(list)
    }

    companion object {
        @Volatile
        private var instance: CommonAdsDataRepository? = null

        fun getInstance(context: Context): CommonAdsDataRepository {
            return instance ?: synchronized(this) {
                instance ?: CommonAdsDataRepository(context.applicationContext).also { instance = it }
            }
        }

        // Before initConfig has run, the repository is opened on the ads app's context.
        fun getInstance(): CommonAdsDataRepository = getInstance(MyAdsApp.context())
    }
}
