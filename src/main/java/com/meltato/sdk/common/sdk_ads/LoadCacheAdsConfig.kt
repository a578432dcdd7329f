/*
 * Loads cached ad settings from preferences and the repository into ConfigAds, and fires the
 * init-success listener once on the main thread. It sets hashCache to true only when the cached ad
 * data is complete and still fresh. The caller passes a Ref.BooleanRef so it can read that result
 * after this suspend call returns. Any exception is logged, and the flag keeps whatever value it
 * had reached.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.CacheDto
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.PreferUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadCacheAdsConfig(
	ads: ConfigAds,
	activity: Activity,
	hashCache: Ref.BooleanRef
){
	try {
		val cache = PreferUtils.getCacheDto()
		// Malformed cache JSON gives null, which skips all loading below instead of throwing.
		val cacheDto = try {
			Gson().fromJson(cache, CacheDto::class.java)
		} catch (e: Exception) {
			null
		}
		cacheDto?.let { cacheData ->
			val currentTime = System.currentTimeMillis() / 1000
			val fullAds = ads.mRepository?.getFullDto()
			val openAds = ads.mRepository?.getAllOpen()
			val bannerAds = ads.mRepository?.getAllBanner()
			val cacheTime = PreferUtils.getCacheTime()
			val otherDto = ads.mRepository?.getOtherDto()
			val backUpFullAdsDto = PreferUtils.getBackUpFullAdsDto()

			ads.mOtherAdsDto = otherDto
			ads.mFullAdDto = fullAds

			ads.mConfigUiScope.launch(Dispatchers.Main) {
				ads.onDataInitSuccessListener?.action?.invoke()
				// The listener is cleared after its single call, so a later cache load does not
				// fire it again.
				ads.onDataInitSuccessListener = null
			}

			ads.mBlockTimeShowAds = PreferUtils.getTimeBlockShowAds(activity, 500)
			try {
				ads.mOtherConfig = Gson().fromJson<HashMap<String, Any>>(
					PreferUtils.getOtherConfigData(), HashMap::class.java
				)
			} catch (e: Throwable) {
				LoggerAds.d("ConfigAds_ RemoteConfig load other config: ${e.stackTraceToString()}")
			}
			val otherFullAdsData = try {
				Gson().fromJson(backUpFullAdsDto, BackUpAdsDto::class.java)
			} catch (e: Exception) {
				null
			}
			// A backup interstitial is kept only when both its id and name are non-blank;
			// otherwise any earlier mOtherFullAds stays.
			if (otherFullAdsData != null) {
				if (otherFullAdsData.idAds.isNotBlank() && otherFullAdsData.adsName.isNotBlank()) {
					ads.mOtherFullAds = otherFullAdsData
				}
			}

			// A negative stored time means none has been recorded yet. It stamps the current time
			// and marks the cache as unusable.
			if (cacheTime < 0L) {
				PreferUtils.setCacheTime(System.currentTimeMillis() / 1000)
				hashCache.element = false
			}

			// The cache is usable only when all ad data exists and it has not expired
			if (fullAds != null && (openAds != null && openAds.isNotEmpty()) && (bannerAds != null && bannerAds.isNotEmpty()) && currentTime - cacheTime < cacheData.cacheTime) {
				hashCache.element = true
			}
		}
	} catch (ex: java.lang.Exception) {
		LoggerAds.d("ConfigAds_ RemoteConfig load cache: ${ex.stackTraceToString()}")
	}
}
