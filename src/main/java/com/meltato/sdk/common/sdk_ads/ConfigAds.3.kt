package com.meltato.sdk.common.sdk_ads

import android.content.Context
import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDataRepository
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.FirstAdsType
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.PreferUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigAds {

    private var mRepository: CommonAdsDataRepository? = null

    private var mFullAdDto: FullAdsDto? = null

    private var mOtherAdsDto: OtherAdsDto? = null

    private var firstAdsType: String = FirstAdsType.OPEN_AD.value

    private var mRemoteConfig: FirebaseRemoteConfig? = null

    private val mConfigUiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private lateinit var mOtherFullAds: BackUpAdsDto
    private var mOtherConfig: HashMap<String, Any> = HashMap()

    private var mBlockTimeShowAds: Long = 0L

    private var mEnableBackupConfig: Boolean = false

    companion object {
        /**
         * Synchronized so concurrent first calls share a single instance.
         */
        @Synchronized
        fun getInstance(): ConfigAds {
            if (!::instance.isInitialized) {
                instance = ConfigAds()
            }
            return instance
        }
    }

    // Reads the ads configuration from remote config, falls back to the stored values
    // and saves the merged result.
    suspend fun getAllRemoteConfig(context: Context) {
        // Declared outside the try so the backup check at the end can still read them after an
        // exception.
        var openAdDto: OpenAdsDetails? = null
        var listBanner: List<String> = listOf()
        try {
            // A failure reading this flag is swallowed so it cannot abort the rest of the config
            // load.
            try {
                PreferUtils.setIsDisableShowFirstAds(mRemoteConfig?.getBoolean("disable_show_first_ads") ?: false)
            } catch (ex: Exception) {
                // catch when remote config error not logs
            }
            TrackingManager.trackingFlowApp(context, "action_name" to "remote_config_start_get_data")
            val otherAds = mRemoteConfig?.getString("other_ads_config") ?: ""
            // A blank remote value falls back to the open ad type, the same as a missing remote
            // config.
            var firstAds = mRemoteConfig?.getString("first_ads_type") ?: FirstAdsType.OPEN_AD.value
            if (firstAds.isBlank()) {
                firstAds = FirstAdsType.OPEN_AD.value
            }
            firstAdsType = firstAds

            val cacheAds = mRemoteConfig?.getString("cache_config") ?: ""
            // 500 applies only when there is no remote config instance.
            mBlockTimeShowAds = mRemoteConfig?.getLong("block_time_show_full_ads") ?: 500L
            if (cacheAds.isNotBlank()) {
                PreferUtils.setCacheDto(cacheAds)
            }

            var fullAds = getMRepository()?.getFullDto()
            val openAdsLocal = getMRepository()?.getOpenAdsDto()
            val listBannerLocal = getMRepository()?.getAllBanner()
            val listRewardedLocal = getMRepository()?.getAllRewarded()
            val listUserBillingLocal = getMRepository()?.getAllUserBilling()
            val otherAdsDto = getMRepository()?.getOtherDto()

            val valueFullAds = mRemoteConfig?.getString("full_ads_config") ?: ""
            val valueOpenAds = mRemoteConfig?.getString("open_ads_config") ?: ""
            val valueRewardedAds = mRemoteConfig?.getString("rewarded_ads_config") ?: ""
            val valuePurchaseUser = mRemoteConfig?.getString("purchase_user_ignore") ?: ""
            val valueBannerAds = mRemoteConfig?.getString("banner_ads_config") ?: ""
            val valueBackupFull = mRemoteConfig?.getString("backup_full_ads_config") ?: ""
            val valueDisablePremium = mRemoteConfig?.getBoolean("disable_premium") ?: false
            val valueOtherConfig = mRemoteConfig?.getString("other_config_data") ?: ""
            // Gson returns null for an empty string, so a missing value behaves like malformed
            // JSON here.
            val mBackUpFullAdsDto = try {
                Gson().fromJson(valueBackupFull, BackUpAdsDto::class.java)
            } catch (ex: Exception) {
                null
            }
            // On failure, mOtherConfig keeps its previous map and the raw string is not saved.
            runCatching {
                mOtherConfig = Gson().fromJson<HashMap<String, Any>>(
                    valueOtherConfig, HashMap::class.java
                )
                PreferUtils.setOtherConfigData(valueOtherConfig)
            }

            // The backup is accepted only when both id and name are non-blank; otherwise
            // mOtherFullAds keeps its earlier value or stays uninitialized.
            if (mBackUpFullAdsDto != null && mBackUpFullAdsDto.idAds.isNotBlank() && mBackUpFullAdsDto.adsName.isNotBlank()) {
                mOtherFullAds = mBackUpFullAdsDto
                PreferUtils.setBackUpFullAdsDto(valueBackupFull)
            }
            PreferUtils.putBoolean("ADS_KEY_DISABLE_PREMIUM", valueDisablePremium)

            // A blank or malformed remote value leaves fullAds at the stored copy.
            try {
                Gson().fromJson(valueFullAds, FullAdsDto::class.java)?.let {
                    fullAds = it
                }
            } catch (ex: Exception) {
            }

            openAdDto = try {
                Gson().fromJson(valueOpenAds, OpenAdsDetails::class.java) ?: openAdsLocal
            } catch (ex: Exception) {
                openAdsLocal
            }

            val listRewarded = try {
                val listAdsRewarded = Gson().fromJson<ArrayList<String>>(
                    valueRewardedAds, object : TypeToken<ArrayList<String>>() {}.type
                )
                listAdsRewarded ?: listRewardedLocal ?: ArrayList<String>()
            } catch (ex: Exception) {
                listRewardedLocal ?: ArrayList<String>()
            }

            listBanner = try {
                Gson().fromJson<ArrayList<String>>(
                    valueBannerAds, object : TypeToken<ArrayList<String>>() {}.type
                ) ?: listBannerLocal ?: ArrayList<String>()
            } catch (ex: Exception) {
                LoggerAds.d("cccccc,${ex.message}")
                listBannerLocal ?: ArrayList<String>()
            }

            val listUserBilling = try {
                val listUser = Gson().fromJson<ArrayList<String>>(
                    valuePurchaseUser, object : TypeToken<ArrayList<String>>() {}.type
                )
                listUser ?: listUserBillingLocal ?: ArrayList<String>()
            } catch (ex: Exception) {
                listUserBillingLocal ?: ArrayList<String>()
            }

            val otherAdsConfig = try {
                // The fallback order is remote, then stored, then in-memory; after a parse
                // exception only the stored value is used.
                Gson().fromJson(otherAds, OtherAdsDto::class.java) ?: otherAdsDto ?: mOtherAdsDto
            } catch (ex: Exception) {
                otherAdsDto
            }

            // These must be assigned before the UI update is launched, because updateAdsUi reads
            // this instance.
            mFullAdDto = fullAds
            mOtherAdsDto = otherAdsConfig
            // This is fire-and-forget on Main, so the saves below do not wait for the UI update.
            mConfigUiScope.launch(Dispatchers.Main) {
                updateAdsUi(this@ConfigAds)
            }
            openAdsLocal?.itemAds?.find { item ->
                item.screenName == ScreenAds.IN_APP.value
            }

            LoggerAds.d("ConfigAds_ getAllRemoteConfig : ${fullAds != null}")
            PreferUtils.setFirstAdsType(firstAds)
            fullAds?.let {
                getMRepository()?.insertFull(it)
            }
            openAdDto?.let {
                getMRepository()?.insertOpen(it)
            }
            // Empty lists are not saved, so a missing remote list never clears the stored one.
            if (listBanner.isNotEmpty()) {
                getMRepository()?.insertAllBanner(listBanner)
            }
            PreferUtils.setTimeBlockShowAds(context, mBlockTimeShowAds)

            if (listRewarded.isNotEmpty()) {
                getMRepository()?.insertAllRewarded(listRewarded)
            }
            if (listUserBilling.isNotEmpty()) {
                getMRepository()?.insertAllUserBilling(listUserBilling)
            }
            otherAdsConfig?.let {
                getMRepository()?.insertOther(it)
            }


            // If any of banner, full or open is blank remotely, the remote config is reset even
            // though stored fallbacks were used.
            val hasValidConfig =
                valueBannerAds.isNotBlank() &&
                        valueFullAds.isNotBlank() &&
                        valueOpenAds.isNotBlank()
            if (!hasValidConfig) {
                mRemoteConfig?.reset()
            }

            checkForgeUpdateCache()

            TrackingManager.trackingFlowApp(context, "action_name" to "remote_config_success_get_data")
        } catch (ex: Exception) {
            TrackingManager.trackingFlowApp(context, "action_name" to "remote_config_exception_get_data")
            LoggerAds.e("ConfigAds_ getAllRemoteConfig:Exception: ${ex.stackTraceToString()}")
        }
        // This runs even after an exception, enabling the backup config when no full, open or
        // banner config was found remotely or locally. It is only ever set to true here.
        if (mFullAdDto == null &&
            openAdDto == null &&
            listBanner.isEmpty()
        ) {
            mEnableBackupConfig = true
        }
    }

}
